/*
 * Retrofit interface for linking and unlinking sign-in methods on an existing account. The POST
 * methods send a request model as the JSON body and emit a LoginResultResponse, while the list,
 * password and unbind calls are Kotlin suspend functions. Every path here starts with a slash, so
 * Retrofit resolves it against the host root rather than appending it to any path in the base URL.
 */
package account.api;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_login.model.BindInfoBean;
import club.dratenia.mgvoice.m_login.model.ChangeSMSRequest;
import club.dratenia.mgvoice.m_login.model.FacebookLoginRequest;
import club.dratenia.mgvoice.m_login.model.GoogleLoginRequest;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;
import club.dratenia.mgvoice.m_login.model.SMSRegisterRequest;
import club.dratenia.mgvoice.m_login.model.SnapchatLoginRequest;

import retrofit2.http.POST;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Account binding endpoints. The last three methods take a trailing kotlin.coroutines.Continuation argument and return
 * Object, unlike the Observable methods above.
 */
public interface BindApi {

    @POST("/user/change/sms")
    Observable<LoginResultResponse> changeSms(@retrofit2.http.Body ChangeSMSRequest request);

    @POST("/user/bind/google")
    Observable<LoginResultResponse> bindGoogle(@retrofit2.http.Body GoogleLoginRequest request);

    @POST("/user/bind/sms")
    Observable<LoginResultResponse> bindSms(@retrofit2.http.Body SMSRegisterRequest request);

    @POST("/user/bind/snapchat")
    Observable<LoginResultResponse> bindSnapchat(@retrofit2.http.Body SnapchatLoginRequest request);

    @POST("/user/bind/facebook")
    Observable<LoginResultResponse> bindFacebook(@retrofit2.http.Body FacebookLoginRequest request);

    /**
     * Sends no body; when the coroutine resumes, it yields the bound sign-in methods as a
     * BindInfoBean.
     */
    @retrofit2.http.GET("/user/bind/list")
    Object getBindList(kotlin.coroutines.Continuation<? super BindInfoBean> continuation);

    @POST("/user/password/change")
    Object changePassword(@retrofit2.http.Body HashMap<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    @POST("/user/unbind/third")
    Object unbindThird(@retrofit2.http.Body HashMap<String, String> body, kotlin.coroutines.Continuation<? super User> continuation);

}
