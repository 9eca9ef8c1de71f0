/*
 * Body for checking an SMS code, adding code to the SMS request fields.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class SMSVerifyRequest extends SMSRequest {
    @SerializedName("code")
    public String code;

    public SMSVerifyRequest() {
    }

    public SMSVerifyRequest(String nationcode, String tel, String smsType, String code) {
        // Uses the three-argument parent constructor, so shortCode is null.
        super(nationcode, tel, smsType);
        this.code = code;
    }

    public static SMSVerifyRequest from(SMSRequest request, String code) {
        // Copies nation code, SMS type, number and short code, while the authcode values and
        // isChangePhone stay at their defaults.
        SMSVerifyRequest requestVerifySMS = new SMSVerifyRequest();
        requestVerifySMS.code = code;
        requestVerifySMS.nationcode = request.nationcode;
        requestVerifySMS.sms_type = request.sms_type;
        requestVerifySMS.tel = request.tel;
        requestVerifySMS.shortCode = request.shortCode;
        return requestVerifySMS;
    }
}
