/*
 * Click listener that ignores clicks; taps reach the host through the touch listener.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
