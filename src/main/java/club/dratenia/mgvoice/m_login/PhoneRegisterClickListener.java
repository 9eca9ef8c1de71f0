package club.dratenia.mgvoice.m_login;

import android.text.TextUtils;
import android.view.View;

import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.m_login.model.SMSRequest;

/**
 * The phone page's login (or "next") button: keeps the number and country for the next visit, then
 * opens the SMS code page for it. Its OK result (request 2) carries the user back through this page.
 */
public final class PhoneRegisterClickListener implements View.OnClickListener {
    public final PhoneLoginRegisterActivity activity;

    public PhoneRegisterClickListener(PhoneLoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginRegisterActivity activity = this.activity;
        CountryCode country = activity.selectedCountry;
        String phone = activity.phoneEdit.getText().toString().trim();
        if (country == null || TextUtils.isEmpty(phone)) {
            return;
        }
        String bindSource = activity.bindSource;
        CountryCodeHelper.getCommonPrefs(activity).edit().putString("phone", phone).putInt("id", country.id).apply();
        String smsType = AccountActivity.AccountUtil.resolveStatus(bindSource, "register");
        SMSRequest request = new SMSRequest(country.code, phone, smsType, country.shortCode);
        request.isChangePhone = "change_phone_bind".equals(bindSource);
        activity.codeSent = true;
        SignupActivity.start(activity, request, LoginValidator.formatPhone(country.code, phone), 2, bindSource);
    }
}
