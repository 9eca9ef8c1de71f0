/*
 * Base SMS request body: the phone fields plus SMS type, short code and three authcode values for
 * a verification check. It travels to the server as JSON through Gson and between Android
 * components as a Parcelable, and the parcel's write and read must keep the same field order.
 * statSource maps the type to a label string and uses isChangePhone to split the bound case in
 * two.
 */
package club.dratenia.mgvoice.m_login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SMSRequest extends BasePhone implements Parcelable {
    @SerializedName("sms_type")
    public String sms_type;
    @SerializedName("short_for")
    public String shortCode;
    @SerializedName("authcode_sessionid")
    public String authcodeSessionid;
    @SerializedName("authcode_token")
    public String authcodeToken;
    @SerializedName("authcode_sig")
    public String authcodeSig;
    /**
     * Has no SerializedName; statSource reads it and the parcel carries it.
     */
    public boolean isChangePhone = false;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<SMSRequest> CREATOR = new Parcelable.Creator<SMSRequest>() {
        public SMSRequest createFromParcel(Parcel source) {
            return new SMSRequest(source);
        }
        public SMSRequest[] newArray(int size) {
            return new SMSRequest[size];
        }
    };

    public SMSRequest() {
    }

    public SMSRequest(String nationcode, String tel, String sms_type) {
        // shortCode is left null.
        this(nationcode, tel, sms_type, null);
    }

    public SMSRequest(String nationcode, String tel, String sms_type, String shortCode) {
        this.nationcode = nationcode;
        this.sms_type = sms_type;
        this.tel = tel;
        this.shortCode = shortCode;
    }

    public SMSRequest(Parcel in) {
        // Reads in the order writeToParcel writes: type, short code, session id, token, sig, flag
        // byte, nation code, number. Changing only one side would shift every later field.
        this.sms_type = in.readString();
        this.shortCode = in.readString();
        this.authcodeSessionid = in.readString();
        this.authcodeToken = in.readString();
        this.authcodeSig = in.readString();
        // Any non-zero byte reads as true.
        this.isChangePhone = in.readByte() != 0;
        this.nationcode = in.readString();
        this.tel = in.readString();
    }

    public void readFromParcel(Parcel in) {
        // Same order as the Parcel constructor, but it fills an existing instance.
        this.sms_type = in.readString();
        this.shortCode = in.readString();
        this.authcodeSessionid = in.readString();
        this.authcodeToken = in.readString();
        this.authcodeSig = in.readString();
        this.isChangePhone = in.readByte() != 0;
        this.nationcode = in.readString();
        this.tel = in.readString();
    }

    public void updateVerify(String sessionId, String vfCode, String randStr) {
        // The arguments go, in order, to the session id, the token and the signature fields.
        authcodeSessionid = sessionId;
        authcodeToken = vfCode;
        authcodeSig = randStr;
    }

    public void updateVerify(JsCallNativeBean vfBean) {
        try {
            // Values are read from the args under the keys sessionId, token and sig. If a read
            // throws, the stack trace is printed and fields already assigned keep their new
            // values.
            authcodeSessionid = vfBean.getArgs().get("sessionId").toString();
            authcodeToken = vfBean.getArgs().get("token").toString();
            authcodeSig = vfBean.getArgs().get("sig").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String statSource() {
        // For example, sms_type bound with isChangePhone true gives bindNewPhoneNumber, and a type
        // not listed gives an empty string.
        switch (sms_type) {
            case SMSType.UNBOUND:
                return "unlockOldPhoneNumber";
            case SMSType.REGISTER:
                return "mobileNumberRegistration";
            case SMSType.BOUND:
                if (isChangePhone) return "bindNewPhoneNumber";
                return "bindMobilePhoneNumber";
            case SMSType.RESET_PASSWORD:
                return "forgotPassword";
            case SMSType.THIRD_UNBOUND:
                return "unlockThird-partyAccounts";
            default:
                return "";
        }
    }

    /**
     * Source-only constants for sms_type; nothing checks them at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SMSType {
        String BOUND = "bound";
        String REGISTER = "register";
        String RESET_PASSWORD = "reset_password";
        String UNBOUND = "unbind";
        String THIRD_UNBOUND = "third_unbind";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sms_type);
        dest.writeString(this.shortCode);
        dest.writeString(this.authcodeSessionid);
        dest.writeString(this.authcodeToken);
        dest.writeString(this.authcodeSig);
        dest.writeByte(this.isChangePhone ? (byte) 1 : (byte) 0);
        dest.writeString(this.nationcode);
        dest.writeString(this.tel);
    }

}
