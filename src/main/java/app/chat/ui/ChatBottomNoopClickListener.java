/*
 * Click listener whose onClick ignores the click and has no effect.
 */
package app.chat.ui;

import android.view.View;

public final class ChatBottomNoopClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
