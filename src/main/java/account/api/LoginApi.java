/*
 * Retrofit interface for the sign-in flow: third-party logins, phone-number checks, SMS code
 * sending and verification, SMS registration, password login and password reset. Each method posts
 * a request model as the body and returns an RxJava Observable. SMSRequest feeds both
 * isPhoneRegistered and sendSmsCode, and SMSRegisterRequest feeds both registerBySms and
 * resetPassword.
 */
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

import retrofit2.http.POST;

import io.reactivex.Observable;

public interface LoginApi {

    @POST("user/login/google")
    Observable<LoginResultResponse> loginWithGoogle(@retrofit2.http.Body GoogleLoginRequest request);

    @POST("user/login/facebook")
    Observable<LoginResultResponse> loginWithFacebook(@retrofit2.http.Body FacebookLoginRequest request);

    @POST("user/login/snapchat")
    Observable<LoginResultResponse> loginWithSnapchat(@retrofit2.http.Body SnapchatLoginRequest request);

    @POST("user/phone/is_register")
    Observable<PhoneIsRegisterResponse> isPhoneRegistered(@retrofit2.http.Body SMSRequest request);

    /**
     * Emits an untyped Object, so callers learn only success or error from it, not a typed result.
     */
    @POST("user/sms/code/verify")
    Observable<Object> verifySmsCode(@retrofit2.http.Body SMSVerifyRequest request);

    @POST("user/register/sms")
    Observable<LoginResultResponse> registerBySms(@retrofit2.http.Body SMSRegisterRequest request);

    @POST("user/login/password")
    Observable<LoginResultResponse> loginWithPassword(@retrofit2.http.Body PhoneLoginRequest request);

    @POST("user/password/reset")
    Observable<Object> resetPassword(@retrofit2.http.Body SMSRegisterRequest request);

    /**
     * The only path in this interface with a leading slash: Retrofit resolves it from the host
     * root, while the relative paths are appended to the base URL's path.
     */
    @retrofit2.http.GET("/user/sms/nation/support")
    Observable<CountryCodeList> getCountryCodes();

    @POST("user/sms/code/send")
    Observable<SMSResult> sendSmsCode(@retrofit2.http.Body SMSRequest request);
}
