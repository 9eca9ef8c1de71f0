/*
 * Returns a picked country code to whoever started the selection screen: on confirm it attaches
 * the CountryCode as an extra, sets RESULT_OK and finishes that activity, so the caller's
 * onActivityResult receives it.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Activity;
import android.content.Intent;

import club.dratenia.mgvoice.core.model.CountryCode;
import app.common.resource.RemindCallback;

public final class CountryCodeSelectCallback implements RemindCallback {
    public final CountryCodeSelectActivity activity;
    public final CountryCode countryCode;

    public CountryCodeSelectCallback(CountryCodeSelectActivity countryCodeSelectActivity, CountryCode countryCode) {
        this.activity = countryCodeSelectActivity;
        this.countryCode = countryCode;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent();
        // The key "county_code" is the one PhoneLoginRegisterActivity reads for request code 1.
        intent.putExtra("county_code", this.countryCode);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
