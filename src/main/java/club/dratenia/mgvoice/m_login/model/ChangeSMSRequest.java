/*
 * Body for a change-phone request that carries the new and old codes on top of the SMS request
 * fields.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.AppContentHolder;

public class ChangeSMSRequest extends SMSRequest {
    @SerializedName("new_code")
    public String newCode;
    @SerializedName("old_code")
    public String oldCode;

    public ChangeSMSRequest() {
    }

    /**
     * Copies nation code, SMS type, number and short code from request, while the authcode fields
     * and isChangePhone stay at their defaults. The old code is read from the shared holder at the
     * moment of the call.
     */
    public static ChangeSMSRequest from(SMSRequest request, String newCode) {
        ChangeSMSRequest requestChangePhone = new ChangeSMSRequest();
        requestChangePhone.newCode = newCode;
        requestChangePhone.nationcode = request.nationcode;
        requestChangePhone.sms_type = request.sms_type;
        requestChangePhone.tel = request.tel;
        requestChangePhone.oldCode = AppContentHolder.INSTANCE.getTempVertifyCode();
        requestChangePhone.shortCode = request.shortCode;
        return requestChangePhone;
    }
}
