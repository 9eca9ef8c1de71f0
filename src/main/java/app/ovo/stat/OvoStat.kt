/*
 * Builds analytics events for one-on-one calls and sends each one through
 * SalamStatManager.statEvent as an event name plus a key/value map. The stat methods keep no state
 * between calls. Each reads only the call event, user, flags or permission state passed in, fills
 * most missing text with empty strings and turns roles into labels through RoleLabels.roleLabel.
 * ovoAnchorOnlineReport is the exception: it is a suspend loop that calls reportOnline after every
 * interval, so it needs its own coroutine that the caller cancels to stop it. PermissionChecker is
 * the type that statCallAccessPermission queries for its filter grants.
 */
package app.ovo.stat

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.delay
import app.common.MapUtils
import permission.BasePermissionChecker
import app.support.RoleLabels
import app.util3.ServerClock

object OvoStat {

    /**
     * torririx_time is the milliseconds since event.dialMs on ServerClock, clamped to 0..60000. A
     * call dialed 75 s ago reports 60000, and a dialMs later than the clock reports 0.
     */
    fun statAnswerPageShow(event: OvoCalledEvent, entrance: String, free: Boolean) {
        var duration = ServerClock.getInstance().getElapsedMillis() - event.dialMs
        if (duration < 0) duration = 0 else if (duration > 60_000) duration = 60_000

        // The callee supplies only the other identity, and every caller field plus callRole comes
        // from fromUser. Either user may be null, which yields empty strings or roleLabel(null).
        val to = event.toUser
        val from = event.fromUser
        // linkedMapOf keeps the keys in the order written here when the map is iterated.
        SalamStatManager.getInstance().statEvent(
            "torririx_1v1answerPageShow",
            linkedMapOf<String, Any>(
                "torririx_time" to duration,
                "torririx_1v1conversationId" to (event.roomId ?: ""),
                "torririx_otherIdentity_var" to RoleLabels.roleLabel(to?.userRole),
                "torririx_callerId_var" to from?.id.orEmpty(),
                "torririx_callerName_var" to (from?.name ?: ""),
                "torririx_callerUnion_var" to (from?.union ?: ""),
                "torririx_callRole_var" to RoleLabels.roleLabel(from?.userRole),
                "torririx_videoEntrance_var" to entrance,
                "torririx_callType_var" to if (free) "free" else "coin"
            )
        )
    }

    // The answer button of a free call, reported like the answer page's show.
    fun statAnswerPageAccept(event: OvoCalledEvent, entrance: String) {
        SalamStatManager.getInstance().statEvent(
            "torririx_1v1answerPageAccept",
            linkedMapOf<String, Any>(
                "torririx_1v1conversationId" to (event.roomId ?: ""),
                "torririx_callerId_var" to event.fromUser?.id.orEmpty(),
                "torririx_videoEntrance_var" to entrance
            )
        )
    }

    // The answer button of a fake call, as its refuse button reports it.
    fun statAnswerPageFakeAccept(entrance: String) {
        SalamStatManager.getInstance().statEvent(
            "torririx_fakeCallClick",
            linkedMapOf<String, Any>("torririx_buttonType_var" to "accept", "torririx_videoEntrance_var" to entrance)
        )
    }

    /**
     * 通话权限处理统计上报
     */
    fun statCallAccessPermission(fromAppBar: Boolean, checker: PermissionChecker) {
        val params = mutableMapOf<String, Any>()
        // fromAppBar true means the check started from the call button, and false means it started
        // from the answer button.
        params["torririx_permissionSource_var"] = if (fromAppBar) "clickCallButton" else "clickAnswerButton"

        val cameraGranted = PermissionUtils.isGranted("android.permission.CAMERA")
        val audioGranted = PermissionUtils.isGranted("android.permission.RECORD_AUDIO")
        // When both system permissions are held, the result names what the checker lacks.
        // isGranted(1) alone gives "microphone", isGranted(2) alone gives "camera", neither gives
        // "camera+microphone" and both give "".
        val permission = if (cameraGranted && audioGranted) {
            if (checker.isGranted(1) && checker.isGranted(2)) {
                ""
            } else if (checker.isGranted(1)) {
                // 缺少话筒权限
                "microphone"
            } else if (checker.isGranted(2)) {
                // 缺少摄像头权限
                "camera"
            } else {
                // 音频和视频权限都需要
                "camera+microphone"
            }
        } else if (cameraGranted && !checker.isGranted(1)) {
            "camera"
        } else if (audioGranted && !checker.isGranted(2)) {
            "microphone"
        } else {
            ""
        }
        params["torririx_permissionResult_var"] = permission

        // canCall asks PermissionUtils again and ignores the checker, so it is "yes" only when
        // both system permissions are held.
        params["torririx_canCall_var"] = if (PermissionUtils.isGranted("android.permission.CAMERA")
            && PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) "yes" else "no"

        SalamStatManager.getInstance().statEvent("torririx_callAccessPermission", params)
    }

    /**
     * 点击 1v1 相关按钮统计
     */
    fun statButtonClick(entry: String, role: Int?, user: User?) {
        // Without a user no event is sent at all.
        if (user == null) return
        val toUserId = user.id
        val toUserName = user.name
        val toUserIdentity = user.userRole
        val toUserUnion = user.union
        SalamStatManager.getInstance().statEvent(
            "torririx_1v1ButtonClick",
            MapUtils.createMap("torririx_videoEntrance_var", entry).apply {
                this["torririx_callRole_var"] = RoleLabels.roleLabel(role)
                this["torririx_otherId_var"] = toUserId
                this["torririx_otherName_var"] = toUserName ?: ""
                this["torririx_otherIdentity_var"] = RoleLabels.roleLabel(toUserIdentity)
                this["torririx_otherUnion_var"] = toUserUnion ?: ""
            }
        )
    }

    /**
     * TRTC 部分 api 调用功能的统计上报
     *
     * @param api          调用的接口
     * @param consumeTs    接口耗时
     * @param rotateCamera 为 true 时上报摄像头开启
     */
    fun statTrtcApiResult(roomId: String, api: String, consumeTs: Float, rotateCamera: Boolean) {
        // This event always reports success: torririx_isOk is fixed to yes.
        SalamStatManager.getInstance().statEvent(
            "torririxTrtcApiResult",
            linkedMapOf<String, Any>(
                "torririx_roomId" to roomId,
                "torririx_api" to api,
                "torririx_time" to consumeTs,
                "torririx_isOk" to "yes",
                "torririx_camera" to if (rotateCamera) "open" else "close"
            )
        )
    }

    suspend fun ovoAnchorOnlineReport(interval: Long) {
        // The delay runs before each report, so with interval 30000 the reports go out at 30 s, 60
        // s and so on. Cancelling the coroutine stops the loop at delay, which sits outside the
        // try.
        repeat(Int.MAX_VALUE) {
            delay(interval)
            try {
                // A failing reportOnline is only printed, and the loop goes on to the next
                // interval.
                OvoCallApiProvider.api.reportOnline()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passes filter unchanged to BasePermissionChecker; statCallAccessPermission queries it with 1
     * and 2.
     */
    class PermissionChecker(filter: Int) : BasePermissionChecker(filter)
}
