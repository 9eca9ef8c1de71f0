/*
 * Turns the typed number and the chosen country into an SMSRequest and decides where it goes. The
 * number and the country id are saved to the common prefs before either branch runs. Bind flows go
 * straight to the SMS page. A plain login first asks the server whether the number is registered,
 * then opens the password page or the SMS page on the main thread.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import club.dratenia.mgvoice.core.model.CountryCode;
import club.dratenia.mgvoice.m_login.model.PhoneIsRegisterResponse;
import club.dratenia.mgvoice.m_login.model.SMSRequest;

import account.api.NetworkHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The phone page's login (or "next") button: keeps the number and country for the next visit. A
 * login asks whether the number is registered: a registered one opens the password page (request 3),
 * any other the SMS code page (request 2), as binding does. Their OK result carries the user back
 * through this page.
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
        // Nothing is saved or sent without a country and a number. Because the text is trimmed,
        // spaces alone count as empty.
        if (country == null || TextUtils.isEmpty(phone)) {
            return;
        }
        String bindSource = activity.bindSource;
        CountryCodeHelper.getCommonPrefs(activity).edit().putString("phone", phone).putInt("id", country.id).apply();
        String smsType = AccountActivity.AccountUtil.resolveStatus(bindSource, "register");
        SMSRequest request = new SMSRequest(country.code, phone, smsType, country.shortCode);
        // Only the "change_phone_bind" source marks the request as a phone change. Calling equals
        // on the literal means a null bindSource simply gives false.
        request.isChangePhone = "change_phone_bind".equals(bindSource);
        // codeSent is set before either branch, so it stays true even if the registration check
        // later fails.
        activity.codeSent = true;
        // Bind flows skip the registration check and always open the SMS page with request 2.
        if (AccountActivity.AccountUtil.isBindAction(bindSource)) {
            SignupActivity.start(activity, request, LoginValidator.formatPhone(country.code, phone), 2, bindSource);
            return;
        }
        NetworkHelper.INSTANCE.getChatService().isPhoneRegistered(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PhoneIsRegisterResponse>() {
                    @Override
                    public void onNext(PhoneIsRegisterResponse result) {
                        // A reply that arrives after the page has started finishing opens nothing.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (result.isRegister()) {
                            // The password page gets the country and number as separate extras
                            // instead of the SMSRequest, and answers as request 3.
                            Intent intent = new Intent(activity, PhoneLoginActivity.class);
                            intent.putExtra("nation_code", country.code);
                            intent.putExtra("tel", phone);
                            intent.putExtra("short_for", country.shortCode);
                            activity.startActivityForResult(intent, 3);
                        } else {
                            SignupActivity.start(activity, request, LoginValidator.formatPhone(country.code, phone), 2, bindSource);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check only shows the error message. No page opens, and the
                        // login button keeps its state.
                        logging.Logger.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
