/*
 * Declares the Retrofit endpoints for one-to-one match calls, the contact settings, the online and
 * data reports, and sex confirmation. Each method takes a Kotlin Continuation as its last
 * parameter, so Retrofit runs it as a suspending call and resumes the continuation with the
 * decoded body. The Object return carries either that result or the coroutine suspension marker.
 * Calls typed Continuation<Object> ignore the response shape.
 */
package app.ovo.stat;

import club.dratenia.mgvoice.ovo.call.model.AnswerParams;
import club.dratenia.mgvoice.ovo.call.model.CloseParams;
import club.dratenia.mgvoice.ovo.call.model.DialParams;
import club.dratenia.mgvoice.ovo.call.model.DialResult;
import club.dratenia.mgvoice.ovo.call.model.NotDisturb;
import club.dratenia.mgvoice.ovo.call.model.OvoSettingParams;
import club.dratenia.mgvoice.ovo.call.model.OvoSettings;
import club.dratenia.mgvoice.ovo.call.model.PopupWrapper;
import club.dratenia.mgvoice.ovo.call.model.RejectParams;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface OvoCallApi {
    @POST("/data/report")
    Object reportData(@Body Map<String, String> map, Continuation<Object> continuation);

    /**
     * Reads the settings from the same path that updateOvoSettings posts to, and both decode an
     * OvoSettings.
     */
    @GET("/user/social/contact/conf")
    Object getOvoSettings(Continuation<? super OvoSettings> continuation);

    @POST("/user/social/contact/conf")
    Object updateOvoSettings(@Body OvoSettingParams ovoSettingParams, Continuation<? super OvoSettings> continuation);

    /**
     * Sends no body, so the server decides the do-not-disturb state from the session alone.
     */
    @POST("/onematch/set/nodisturb")
    Object setNotDisturb(Continuation<? super NotDisturb> continuation);

    @POST("/onematch/answer")
    Object answerMatch(@Body AnswerParams answerParams, Continuation<Object> continuation);

    @POST("/onematch/close")
    Object closeMatch(@Body CloseParams closeParams, Continuation<? super PopupWrapper> continuation);

    @POST("/onematch/dial")
    Object dialMatch(@Body DialParams dialParams, Continuation<? super DialResult> continuation);

    @POST("/onematch/online/report")
    Object reportOnline(Continuation<Object> continuation);

    @POST("/user/sex/confirm")
    Object confirmSex(@Body Map<String, String> map, Continuation<Object> continuation);

    @POST("/fake/onematch/close")
    Object rejectFakeMatch(@Body RejectParams rejectParams, Continuation<Object> continuation);
}
