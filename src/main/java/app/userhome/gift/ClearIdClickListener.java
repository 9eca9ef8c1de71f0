/*
 * On click, empties the id text field in the activity's binding and then calls showUser(null) on
 * the activity.
 */
package app.userhome.gift;

import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.m_userhome.databinding.ActivityGiveWelcomeGiftBinding;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity;

public final class ClearIdClickListener implements View.OnClickListener {
    public final GiveWelcomeGiftActivity activity;

    public ClearIdClickListener(GiveWelcomeGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityGiveWelcomeGiftBinding binding = activity.binding;
        if (null != binding) {
            TextView textView = binding.etId;
            if (null != textView) {
                // Skipped when the binding or the field is absent.
                textView.setText("");
            }
        }
        // Runs even when there is no binding, so the shown user is cleared whether or not the
        // field could be emptied.
        activity.showUser(null);
    }
}
