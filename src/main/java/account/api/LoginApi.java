package account.api;

import club.dratenia.mgvoice.m_login.model.CountryCodeList;
import club.dratenia.mgvoice.m_login.model.FacebookLoginRequest;
import club.dratenia.mgvoice.m_login.model.GoogleLoginRequest;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;
import club.dratenia.mgvoice.m_login.model.PhoneIsRegisterResponse;
import club.dratenia.mgvoice.m_login.model.PhoneLoginRequest;
import club.dratenia.mgvoice.m_login.model.SMSRegisterRequest;
import club.dratenia.mgvoice.m_login.model.SMSRequest;
import club.dratenia.mgvoice.m_login.model.SMSResult;
import club.dratenia.mgvoice.m_login.model.SMSVerifyRequest;
import club.dratenia.mgvoice.m_login.model.SnapchatLoginRequest;

import f00.o_2;

import io.reactivex.Observable;

/**
 * Login, registration and SMS endpoints. Each method takes one request object, except
 * getCountryCodes, which takes none.
 */
public interface LoginApi {

    @o_2("user/login/google")
    Observable<LoginResultResponse> loginWithGoogle(@f00.a_2 GoogleLoginRequest request);

    @o_2("user/login/facebook")
    Observable<LoginResultResponse> loginWithFacebook(@f00.a_2 FacebookLoginRequest request);

    @o_2("user/login/snapchat")
    Observable<LoginResultResponse> loginWithSnapchat(@f00.a_2 SnapchatLoginRequest request);

    /**
     * isPhoneRegistered and sendSmsCode share the same SMSRequest type.
     */
    @o_2("user/phone/is_register")
    Observable<PhoneIsRegisterResponse> isPhoneRegistered(@f00.a_2 SMSRequest request);

    /**
     * The result type is Object, so no response fields are modelled for this call or for
     * resetPassword.
     */
    @o_2("user/sms/code/verify")
    Observable<Object> verifySmsCode(@f00.a_2 SMSVerifyRequest request);

    @o_2("user/register/sms")
    Observable<LoginResultResponse> registerBySms(@f00.a_2 SMSRegisterRequest request);

    @o_2("user/login/password")
    Observable<LoginResultResponse> loginWithPassword(@f00.a_2 PhoneLoginRequest request);

    /**
     * resetPassword reuses SMSRegisterRequest, the same request type as registerBySms.
     */
    @o_2("user/password/reset")
    Observable<Object> resetPassword(@f00.a_2 SMSRegisterRequest request);

    @f00.f_2("/user/sms/nation/support")
    Observable<CountryCodeList> getCountryCodes();

    @o_2("user/sms/code/send")
    Observable<SMSResult> sendSmsCode(@f00.a_2 SMSRequest request);
}
