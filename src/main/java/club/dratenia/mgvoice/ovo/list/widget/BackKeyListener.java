package club.dratenia.mgvoice.ovo.list.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.common.context.AppContextHolder;

/**
 * Returns true only for a back key down event; key up and other keys go on to the dialog.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Context appContext = AppContextHolder.context;
        // Consume the back key press so the dialog cannot be dismissed with it
        return keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
