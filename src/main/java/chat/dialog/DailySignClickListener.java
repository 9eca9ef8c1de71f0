/*
 * Click listener whose type selects the action. Type 0 treats the target as a URL string and
 * navigates to it through ARouter, and any other type finishes a DailySignInActivity.
 */
package chat.dialog;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DailySignClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public DailySignClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    String url = (String) target;
                    ARouter.getInstance();
                    // The target must be a String for type 0, or the cast throws. The string is
                    // parsed into a Uri, and ARouter builds and navigates the route from it.
                    Uri uri = Uri.parse(url);
                    ARouter.getInstance().build(uri).navigation();
                    return;
                }
            default:
                ((DailySignInActivity) target).finish();
                return;
        }
    }
}
