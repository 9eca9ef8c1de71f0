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

import io.reactivex.Observable;

/**
 * Account binding endpoints. The last three methods take a trailing vw.d_2 argument and return
 * Object, unlike the Observable methods above.
 */
public interface BindApi {

    @o_2("/user/change/sms")
    Observable<LoginResultResponse> changeSms(@f00.a_2 ChangeSMSRequest request);

    @o_2("/user/bind/google")
    Observable<LoginResultResponse> bindGoogle(@f00.a_2 GoogleLoginRequest request);

    @o_2("/user/bind/sms")
    Observable<LoginResultResponse> bindSms(@f00.a_2 SMSRegisterRequest request);

    @o_2("/user/bind/snapchat")
    Observable<LoginResultResponse> bindSnapchat(@f00.a_2 SnapchatLoginRequest request);

    @o_2("/user/bind/facebook")
    Observable<LoginResultResponse> bindFacebook(@f00.a_2 FacebookLoginRequest request);

    @f00.f_2("/user/bind/list")
    Object getBindList(vw.d_2<? super BindInfoBean> continuation);

    /**
     * The body is a plain string map, so no model class checks its key names.
     */
    @o_2("/user/password/change")
    Object changePassword(@f00.a_2 HashMap<String, String> body, vw.d_2<Object> continuation);

    /**
     * Its typed result is User, not LoginResultResponse.
     */
    @o_2("/user/unbind/third")
    Object unbindThird(@f00.a_2 HashMap<String, String> body, vw.d_2<? super User> continuation);

}
