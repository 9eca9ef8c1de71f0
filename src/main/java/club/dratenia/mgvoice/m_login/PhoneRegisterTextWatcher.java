package club.dratenia.mgvoice.m_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The phone input: the login button works and the clear button shows only while a number is typed.
 */
public final class PhoneRegisterTextWatcher implements TextWatcher {
    public final PhoneLoginRegisterActivity activity;

    public PhoneRegisterTextWatcher(PhoneLoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean typed = editable.length() > 0;
        this.activity.loginButton.setEnabled(typed);
        this.activity.clearButton.setVisibility(typed ? View.VISIBLE : View.GONE);
    }
}
