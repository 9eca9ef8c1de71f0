package app.store;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of a store (or super admin introduction) screen: closes the activity given as target.
 */
public final class StoreBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public StoreBackClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) this.target).finish();
    }
}
