/*
 * Keeps the family text editor within its maximum length and refreshes the character counter after
 * each change.
 */
package family.setting.jobs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity;

public final class FamilyTextWatcher implements TextWatcher {
    public final FamilyTextEditActivity activity;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public FamilyTextWatcher(FamilyTextEditActivity familyTextEditActivity) {
        this.activity = familyTextEditActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String newText = String.valueOf(editable);
        FamilyTextEditActivity activity = this.activity;
        // Cut the input back to the allowed length.
        if (newText.length() > activity.getMaxLength()) {
            EditText editText = activity.textEditor;
            CharSequence text;
            // The cut text comes from textEditor rather than from the editable passed in. With no
            // editor it stays null, and nothing is appended.
            String subSequence = (editText == null || (text = editText.getText()) == null) ? null : text.subSequence(0, activity.getMaxLength()).toString();
            TextView textView = activity.textEditor;
            if (textView != null) {
                textView.setText("");
            }
            TextView textView2 = activity.textEditor;
            if (textView2 != null) {
                textView2.append(subSequence);
            }
        }
        EditText editText2 = activity.textEditor;
        // The counter is refreshed on every change, whether or not text was cut, using the
        // editor's text after any cut.
        activity.refreshTextCounter(String.valueOf(editText2 == null ? null : editText2.getText()));
    }
}
