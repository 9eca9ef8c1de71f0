package app.room.info;

import android.app.Activity;
import android.view.View;

/**
 * A page's back button. kind 1 (the chat page) closes the page at once; any other kind goes back
 * as the system back key does.
 */
public final class BackClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
