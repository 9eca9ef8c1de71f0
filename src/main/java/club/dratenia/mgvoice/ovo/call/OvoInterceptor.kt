/*
 * Routes to "/ovo/main" are checked here before they open; all other paths pass through untouched.
 * A postcard that was already flagged as interrupted, or any route opened outside a room, hides
 * the room bottom bar and then, unless the extras turn it off, asks for camera and microphone
 * before the route goes on. Inside a room, the postcard is flagged and the current session state
 * from OvoLogicCenter decides the outcome. The route may go on at once, be stopped, be stopped
 * while the call flow UI is shown, or wait on a mic-down confirmation. Several outcomes are
 * settled later, by action objects that take the callback.
 */
package club.dratenia.mgvoice.ovo.call

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.ovo.call.model.OvoState

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils

import app.net.ApiServices

import ovo.call.flow.CameraMicPermissionHelper
import ovo.call.flow.ConfirmDownMicRunnable
import ovo.call.flow.ContinueRouteAction
import ovo.call.flow.ContinueWithPostcard
import ovo.call.flow.InterruptNoMicAction
import ovo.call.flow.InterruptOrBlinkAction
import ovo.call.flow.ShowOvoFlowRunnable

import app.image.EventBus

import room.RoomBottomViewController

// 拦截一对一通话页路由：在房间中时按当前通话状态处理，否则请求权限后放行
@Interceptor(priority = 5)
class OvoInterceptor : IInterceptor {
    override fun init(context: Context?) {}

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Only the one-on-one call page is checked; a null postcard also takes the else branch and
        // is passed on as null.
        if (postcard?.path == "/ovo/main") {
            postcard!!
        } else {
            callback?.onContinue(postcard)
            return
        }

        // When ActivityUtils.getTopActivity() returns null, the route continues without any room or permission checks.
        val currentActivity = ActivityUtils.getTopActivity() ?: run {
            callback?.onContinue(postcard)
            return
        }
        val activity = currentActivity as FragmentActivity
        val extras = postcard.extras
        // A postcard that an earlier pass through the room branch below flagged with
        // ovo_room_interrupted skips the room checks and goes straight to the bottom-bar and
        // permission steps.
        if (extras != null && extras.getBoolean("ovo_room_interrupted", false)) {
            EventBus.post {
                RoomBottomViewController.hide(activity)
            }
            // 需要时先请求权限
            if (extras?.getBoolean("ovo_request_permission", true) != false) {
                // The route is not settled here; the permission helper later calls either the
                // continue action or the interrupt action with this callback.
                CameraMicPermissionHelper.requestCameraAndMic(
                    activity,
                    extras?.getBoolean("ovo_call_or_answer", false) == true,
                    ContinueRouteAction(postcard, callback),
                    InterruptOrBlinkAction(callback, 0),
                )
            } else {
                // 不需要请求权限，直接放行
                callback?.onContinue(postcard)
            }
            return
        }

        // The user counts as in a room when the top activity is a room activity, or when a view
        // with the fixed integer tag is visible under the content root.
        if (ApiServices.isRoomActivity(currentActivity)
            || currentActivity.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>(-1599865026)?.visibility == View.VISIBLE
        ) {
            // This flag is set before the state is checked, so if the same postcard comes through
            // again it takes the early permission branch above.
            postcard.withBoolean("ovo_room_interrupted", true)
            val uid = UserCenterManager.getId()
            // A missing room provider counts as not blocked.
            val isBlocked: Boolean = RoomProviderManager.sIRoomProvider?.isRoomBlocked(uid) ?: false
            // A null session falls into the else branch, so it is stopped and the call flow UI is
            // shown.
            when (OvoLogicCenter.currentLogic?.state) {
                is OvoState.OvoReverseDialBeforeState -> {
                    // When blocked, the route is stopped and no call flow UI is posted, unlike the
                    // unblocked case.
                    if (isBlocked) {
                        callback?.onInterrupt(Exception("interrupt case reverse dial and on mic"))
                    } else {
                        callback?.onInterrupt(Exception("interrupt case at room"))
                        EventBus.post(ShowOvoFlowRunnable(activity))
                    }
                }
                is OvoState.OvoReverseDialingState -> {
                    // 反拨中
                    callback?.onContinue(postcard)
                }
                is OvoState.OvoDialingState -> {
                    // 拨号中
                    if (RoomProviderManager.sIRoomProvider?.isRoomBlocked(UserCenterManager.getId()) ?: false) {// 如果在麦上，确认下麦
                        // The callback is not called here; the posted runnable settles the route
                        // later, through ContinueWithPostcard or InterruptNoMicAction.
                        EventBus.post(ConfirmDownMicRunnable(
                            activity, false, activity,
                            ContinueWithPostcard(postcard, callback),
                            InterruptNoMicAction(callback)
                        ))
                    } else {// 如果不在麦上则直接继续
                        callback?.onContinue(postcard)
                    }
                }
                else -> {
                    callback?.onInterrupt(Exception("interrupt case at room"))
                    EventBus.post(ShowOvoFlowRunnable(activity))
                }
            }
        } else {
            // Outside a room, the steps match the flagged-postcard branch: hide the bottom bar,
            // then request permissions only if required.
            EventBus.post {
                RoomBottomViewController.hide(activity)
            }
            // 需要时先请求权限
            if (extras?.getBoolean("ovo_request_permission", true) != false) {
                CameraMicPermissionHelper.requestCameraAndMic(
                    activity,
                    extras?.getBoolean("ovo_call_or_answer", false) == true,
                    ContinueRouteAction(postcard, callback),
                    InterruptOrBlinkAction(callback, 0)
                )
            } else {
                // 不需要请求权限，直接放行
                callback?.onContinue(postcard)
            }
        }
    }
}
