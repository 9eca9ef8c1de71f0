/*
 * On click, shows the fragment's more-menu popup as a drop-down under the given image view with no
 * offset, and does nothing if that popup has not been created.
 */
package app.chat.handlers2;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import club.dratenia.mgvoice.m_message.ui.message.TabMessageFragment;

public final class UnreadPopupClickListener implements View.OnClickListener {
    public final TabMessageFragment fragment;
    public final ImageView anchorView;

    public UnreadPopupClickListener(TabMessageFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.anchorView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time rather than at construction, so a popup built after this listener
        // still shows.
        PopupWindow popupWindow = fragment.moreMenuPopup;
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }
}
