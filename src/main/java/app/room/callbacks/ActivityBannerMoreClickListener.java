/*
 * Click handler that opens the activity square list route through ARouter, tagging the navigation
 * with a from value that marks the banner's more entry point.
 */
package app.room.callbacks;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ActivityBannerMoreClickListener implements View.OnClickListener {
  public final void onClick(View v) {
    ARouter navigator = ARouter.getInstance();
    navigator.getClass();
    ARouter.getInstance().build("/room/activity_square_list")
            .withString("from", "subjectActivityBannerMore")
            .navigation();
  }
}
