/*
 * Opens the feedback route with the page's state as it is at the moment of the click: the selected
 * country's code and the phone field's text.
 */
package club.dratenia.mgvoice.m_login;

import android.view.View;

import club.dratenia.mgvoice.core.model.CountryCode;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The phone page's "problem" text: opens feedback with user id "0" and the number being typed.
 */
public final class RegisterFeedbackClickListener implements View.OnClickListener {
    public final PhoneLoginRegisterActivity activity;

    public RegisterFeedbackClickListener(PhoneLoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CountryCode country = this.activity.selectedCountry;
        // With no country selected, the nation code is sent as null. The phone text is sent
        // untrimmed, unlike the value the login button uses.
        ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0")
                .withString("nationcode", country != null ? country.code : null)
                .withString("tel", this.activity.phoneEdit.getText().toString()).navigation();
    }
}
