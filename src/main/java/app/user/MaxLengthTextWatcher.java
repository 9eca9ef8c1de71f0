/*
 * Caps the text in TextEditActivity's edit view at the activity's max length and refreshes its
 * counter after every change. Text that is too long is cut to the first max-length characters and
 * written back.
 */
package app.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import club.dratenia.mgvoice.m_userhome.user.TextEditActivity;

public final class MaxLengthTextWatcher implements TextWatcher {
    public final TextEditActivity activity;

    public MaxLengthTextWatcher(final TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // no-op
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // no-op
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        final String valueOf = String.valueOf(s);

        final int length = valueOf.length();
        final TextEditActivity activity = this.activity;
        // Example: with a max length of 20 and 23 characters typed or pasted, the first 20 are
        // kept and the last 3 are dropped.
        if (length > activity.getMaxLength()) {

            final EditText editView = activity.getEditView();
            String s2;
            if (editView != null) {
                final Editable text = editView.getText();
                if (text != null) {
                    // Truncates the edit view's current text rather than s.
                    s2 = text.subSequence(0, activity.getMaxLength()).toString();
                } else {
                    s2 = null;
                }
            } else {
                s2 = null;
            }

            final TextView editView2 = activity.getEditView();
            if (editView2 != null) {
                // Clearing and then appending each fire this watcher again. On those nested calls
                // the length is within the limit, so only the counter update runs.
                editView2.setText("");
            }

            final TextView editView3 = activity.getEditView();
            if (editView3 != null) {
                editView3.append(s2);
            }
        }

        final TextEditActivity activity2 = this.activity;
        final EditText editView4 = activity2.getEditView();
        final Editable text2 = editView4 != null ? editView4.getText() : null;
        // The counter is refreshed on every change, truncated or not, from the edit view's text
        // after any rewrite.
        activity2.updateCounter(String.valueOf(text2));
    }
}
