/*
 * Body for registering with an SMS code and a password, built on the verify request fields.
 */
package club.dratenia.mgvoice.m_login.model;

import com.google.gson.annotations.SerializedName;

public class SMSRegisterRequest extends SMSVerifyRequest {
    @SerializedName("password")
    public String password;

    /**
     * Copies the same four fields as SMSVerifyRequest.from and adds code and password; the
     * authcode fields are not carried over.
     */
    public static SMSRegisterRequest from(SMSRequest request, String code, String password) {
        SMSRegisterRequest requestRegisterSMS = new SMSRegisterRequest();
        requestRegisterSMS.password = password;
        requestRegisterSMS.code = code;
        requestRegisterSMS.nationcode = request.nationcode;
        requestRegisterSMS.sms_type = request.sms_type;
        requestRegisterSMS.tel = request.tel;
        requestRegisterSMS.shortCode = request.shortCode;
        return requestRegisterSMS;
    }

    public SMSRegisterRequest() {
    }

    public SMSRegisterRequest(String nationcode, String tel, String smsType, String code, String password) {
        // Passes through the three-argument SMSRequest constructor, so shortCode stays null.
        super(nationcode, tel, smsType, code);
        this.password = password;
    }
}
