/*
 * Shows the super wheel help pop-up, which its base class centers and sizes to its content. It
 * sets the title and close images from drawables and hands close taps to a ChatInputClickListener
 * built with this fragment. If the close view is not found, no listener is attached.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio;

import android.view.View;

import club.dratenia.mgvoice.R;

import app.chat.ui.ChatInputClickListener;

import app.brivovio.SuperWheelViewsKt;

public final class SuperWheelHelpDialogFragment extends SuperWheelCenterDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.room_super_wheel_dialog_help;
    }

    @Override
    public final void initViews(View view) {
        if (view != null) {
            SuperWheelViewsKt.findImageView(view, R.id.swhd_img, R.drawable.super_wheel_ic_title_help);
            View findImageView = SuperWheelViewsKt.findImageView(view, R.id.swhd_close, R.drawable.super_wheel_ic_close);
            if (findImageView != null) {
                findImageView.setOnClickListener(new ChatInputClickListener(this, 1));
            }
        }
    }
}
