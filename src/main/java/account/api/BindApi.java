package account.api;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_login.model.BindInfoBean;
import club.dratenia.mgvoice.m_login.model.ChangeSMSRequest;
import club.dratenia.mgvoice.m_login.model.FacebookLoginRequest;
import club.dratenia.mgvoice.m_login.model.GoogleLoginRequest;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;
import club.dratenia.mgvoice.m_login.model.SMSRegisterRequest;
import club.dratenia.mgvoice.m_login.model.SnapchatLoginRequest;

import f00.o_2;

import java.util.HashMap;

import qv.g_2;

/**
 * Account binding endpoints. The last three methods take a trailing kotlin.coroutines.Continuation argument and return
 * Object, unlike the g_2 methods above.
 */
public interface BindApi {

    @o_2("/user/change/sms")
    g_2<LoginResultResponse> changeSms(@f00.a_2 ChangeSMSRequest request);

    @o_2("/user/bind/google")
    g_2<LoginResultResponse> bindGoogle(@f00.a_2 GoogleLoginRequest request);

    @o_2("/user/bind/sms")
    g_2<LoginResultResponse> bindSms(@f00.a_2 SMSRegisterRequest request);

    @o_2("/user/bind/snapchat")
    g_2<LoginResultResponse> bindSnapchat(@f00.a_2 SnapchatLoginRequest request);

    @o_2("/user/bind/facebook")
    g_2<LoginResultResponse> bindFacebook(@f00.a_2 FacebookLoginRequest request);

    @f00.f_2("/user/bind/list")
    Object getBindList(kotlin.coroutines.Continuation<? super BindInfoBean> continuation);

    /**
     * The body is a plain string map, so no model class checks its key names.
     */
    @o_2("/user/password/change")
    Object changePassword(@f00.a_2 HashMap<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Its typed result is User, not LoginResultResponse.
     */
    @o_2("/user/unbind/third")
    Object unbindThird(@f00.a_2 HashMap<String, String> body, kotlin.coroutines.Continuation<? super User> continuation);

}
