/*
 * Handles a click by kind. 0 toggles password visibility on a PasswordView. 1 forwards the guide
 * of the shown gift to the guide view's click listener. Any other value dismisses a red packet
 * result dialog. target must match the kind.
 */
package app.ui.dialog;

import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide;
import club.dratenia.mgvoice.m_login.widget.PasswordView;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketResultDialog;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

/**
 * Click listener shared by several views; {@code kind} selects the target type.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ViewClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // toggles between visible (145) and hidden (129) password input
                PasswordView passwordView = (PasswordView) target;
                // 145 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and 129 is
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD. Any other current type, such as
                // plain text (1), takes the else branch and becomes visible.
                if (passwordView.input.getInputType() == 145) {
                    passwordView.visibilityToggle.setImageResource(R.drawable.m_login_ic_password_invisible);
                    passwordView.input.setInputType(129);
                } else {
                    passwordView.visibilityToggle.setImageResource(R.drawable.m_login_ic_password_visible);
                    passwordView.input.setInputType(145);
                }

                // Changing the input type can move the caret, so it is put back after the last
                // character; for "abc" the selection becomes 3.
                passwordView.input.setSelection(passwordView.input.getText().length());
                break;

            case 1:
                // passes the guide of the shown gift to the click listener
                OvoGiftGuideAnimView guideAnimView = (OvoGiftGuideAnimView) target;
                GiftWithTextView giftWithTextView = guideAnimView.giftWithTextView;
                if (giftWithTextView != null) {
                    OvoGiftGuide giftGuide = giftWithTextView.getGuide();
                    // Both the guide and the listener are checked, so a gift view without a guide,
                    // or an unset listener, makes the click do nothing.
                    if (giftGuide != null && guideAnimView.giftClickListener != null) {
                        guideAnimView.giftClickListener.invoke(giftGuide);
                    }

                }
                break;

            default:
                RedPacketResultDialog dialog =
                    (RedPacketResultDialog) target;
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss();
                break;
        }
    }
}
