/*
 * Links the password field to the done button. Only afterTextChanged does work: it passes the
 * activity to updateSubmitState. PhoneLoginClickListener makes that same call after a failed
 * login.
 */
package club.dratenia.mgvoice.m_login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the done button (and logs the first input) after each password change.
 */
public final class PhoneLoginTextWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public PhoneLoginTextWatcher(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PhoneLoginActivity.updateSubmitState(this.activity);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
