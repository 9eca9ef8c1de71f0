/*
 * Opens the privacy page in the "/home/web" route. With no context passed, ARouter starts it from
 * the application context.
 */
package app.about.handlers;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PrivacyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance();
        ARouter.getInstance().build("/home/web").withString("url", "https://app.example/privacy.html").navigation();
    }
}
