/*
 * Long-click listener that consumes every long press on the big image without acting on it.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.view.View;

public final class LongImageLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
