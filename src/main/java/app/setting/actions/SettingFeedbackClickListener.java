/*
 * On click, opens the feedback screen by route path, passing feedbackUserId as the string 0, with
 * no context given to navigation.
 */
package app.setting.actions;

import android.view.View;


import com.alibaba.android.arouter.launcher.ARouter;

public final class SettingFeedbackClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) {
        ARouter.getInstance();
        ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0").navigation();
    }
}
