/*
 * Click listener whose handler does nothing, so any click it receives has no effect.
 */
package app.ovo;

import android.view.View;


public final class GiftInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
