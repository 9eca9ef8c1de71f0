/*
 * Opens the protocol page URL in the "/home/web" route, without a calling context, each time the
 * view is clicked.
 */
package app.about.handlers;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ProtocolClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance();
        ARouter.getInstance().build("/home/web").withString("url", "https://app.example/protocol.html").navigation();
    }
}
