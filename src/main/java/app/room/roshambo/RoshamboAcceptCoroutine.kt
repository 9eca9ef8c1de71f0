/*
 * Accepts a roshambo game from the accepter view. The start button is locked and a loader shown
 * while the accept request suspends. On success the view hides, a PK animation of both players
 * plays on the holder's notify view, a join statistic and a behaviour event are sent. On failure a
 * beans dialog opens or the view hides, and the statistic records a reason mapped from the error
 * code.
 */
package app.room.roshambo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.logDebug
import app.chat.view.setGone
import app.chat.view.showView
import app.common.formatFloorTwoDecimals
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.room.api.AcceptRoshamboPlay
import eventbus.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.BeansConfirmDialog
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboAccepterView

suspend fun RoshamboAccepterView.acceptRoshamboGame(gesture: Int, item: String?) {
    // The button stays disabled while the request is in flight, which keeps the game from being
    // accepted twice.
    startButton.disableView()
    loadingBar.showView()

    val httpResult =
        withHttpResultContext { AcceptRoshamboPlay(roomId, gesture, item) } as CoroutineHttpResult<*>
    // The button is re-enabled and the loader removed whatever the result, before either branch
    // runs.
    startButton.enableView()
    loadingBar.setGone()

    if (httpResult.isSuccessFulAndDataNotNull()) {
        val game = httpResult.data!! as RoomRoshamboGame
        roomGame?.let {
            it.feeBeans
            selectedGestureItem
        }

        hide()

        // The animation runs only when an activity holder and its mixed notify view exist; the
        // statistics below are sent either way.
        activityHolder?.let { holder ->
            holder.outer.mixedNotifyView?.run {
                showView()
                pkContent.showView()
                resetAnimation()

                val initiatorUser = game.initiatorUser
                val acceptUser = game.acceptUser

                leftAvatar?.bindUser(acceptUser, ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_1))
                rightAvatar?.bindUser(initiatorUser, ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_1))

                leftNameText?.text = acceptUser?.name
                rightNameText?.text = initiatorUser?.name

                pkAnimatorSet = AnimatorSet()

                // The left image starts fully off the left edge. With left 20 and width 100 it
                // slides from translationX -120 to 0.
                var leftWidth: Int = leftPkImage?.let { it.left + it.getWidth() } ?: 0
                var values: FloatArray = floatArrayOf(-leftWidth.toFloat(), 0f)
                val leftAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    leftPkImage,
                    PropertyValuesHolder.ofFloat("alpha", *alphaArray),
                    PropertyValuesHolder.ofFloat(
                        "translationX",
                        *values
                    )
                )
                leftAnimator.setDuration(300L)
                leftAnimator.setInterpolator(interpolator)

                // The right image starts off the right edge, measured from this view's width. With
                // width 1080, left 900 and image width 100 it slides from 180 + 100 = 280 to 0.
                leftWidth = width - (rightPkImage?.left ?: 0)
                leftWidth += rightPkImage?.width ?: 0
                values = floatArrayOf(leftWidth.toFloat(), 0f)

                val rightAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    rightPkImage,
                    PropertyValuesHolder.ofFloat("alpha", *alphaArray),
                    PropertyValuesHolder.ofFloat(
                        "translationX",
                        *values
                    )
                )
                rightAnimator.setDuration(300L)
                rightAnimator.setInterpolator(interpolator)

                val flightAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    flightImage,
                    PropertyValuesHolder.ofFloat(
                        "alpha",
                        *floatArrayOf(0.5f, 1.0f)
                    ),
                    PropertyValuesHolder.ofFloat(
                        "scaleX",
                        *scaleArray
                    ),
                    PropertyValuesHolder.ofFloat(
                        "scaleY",
                        *scaleArray
                    )
                )
                flightAnimator.setDuration(300L)
                flightAnimator.setInterpolator(interpolator)
                flightAnimator.addListener(PkAnimListener(this))

                // Both side images slide in together, and the flight image plays only after they
                // finish.
                pkAnimatorSet.play(leftAnimator).with(rightAnimator).before(flightAnimator)

                // The rock stage is added only when both rock images exist; otherwise the set ends
                // after the flight animator.
                leftRockImage?.let { leftRock ->
                    rightRockImage?.let { rightRock ->
                        leftRock.setPivotX(-(leftRock.getWidth().toFloat() / 4))
                        leftRock.setPivotY(leftRock.getHeight().toFloat() + leftRock.getHeight().toFloat() / 4)
                        val leftRockAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            leftRock,
                            PropertyValuesHolder.ofFloat(
                                "rotation",
                                *leftRotationArray
                            )
                        )
                        leftRockAnimator.addListener(ViewShowOnStartListener(leftRock))
                        leftRockAnimator.setDuration(1000L)
                        leftRockAnimator.setInterpolator(interpolator)

                        // This mirrors the left rock on the right side: for 80×120 the pivot is
                        // (100, 150).
                        rightRock.setPivotX(rightRock.getWidth().toFloat() + rightRock.getWidth().toFloat() / 4)
                        rightRock.setPivotY(rightRock.getHeight().toFloat() + rightRock.getHeight().toFloat() / 4)
                        val rightRockAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            rightRock,
                            PropertyValuesHolder.ofFloat(
                                "rotation",
                                *rightRotationArray
                            )
                        )
                        rightRockAnimator.addListener(ViewVisibleOnStartListener(rightRock))
                        rightRockAnimator.setDuration(1000L)
                        rightRockAnimator.setInterpolator(interpolator)

                        // The flight finishes before both rocks rotate together for 1000 ms.
                        pkAnimatorSet.play(flightAnimator).before(leftRockAnimator)
                        pkAnimatorSet.play(leftRockAnimator).with(rightRockAnimator)
                    }
                }

                // The end listener receives the accepted game so it can act once the whole
                // sequence is over.
                pkAnimatorSet.addListener(PkAnimEndListener(this, game))
                pkAnimatorSet.start()
            }

            hide()
        }

        // On success the logged price comes from the response's acceptPkData, or 0.0 when it is
        // missing.
        val fee = game.acceptPkData?.feeBeans ?: 0.0
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["torririx_hostId_var"] = uid
        hashMap["torririx_roomId_var"] = roomId
        hashMap["torririx_joinGamePrice_var"] = fee.formatFloorTwoDecimals()
        hashMap["torririx_operateResult_var"] = "success"
        SalamStatManager.getInstance().statEvent("torririx_joinMorraPk", hashMap)

        EventBus.instance.post("room_behavior", "join_roshambo_success")
    } else {
        // A missing code is treated as 0, which opens no dialog and is logged as "unknown".
        val errorCode: Int = httpResult.code ?: 0

        // Code -18 opens the beans dialog without hiding this view; any other error logs the
        // message and hides it.
        if (errorCode == -18) {
            //beans not enough
            val dialog = BeansConfirmDialog()
            val bundle = Bundle()
            bundle.putString("from", "unknown")
            dialog.arguments = bundle
            dialog.show(FragmentUtils.findActivity(this))
        } else {
            logDebug(httpResult.errMsg)
            hide()
        }

        // On failure the price comes from the locally held roomGame, because the response carries
        // no game.
        val fee = roomGame?.feeBeans ?: 0.0
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["torririx_hostId_var"] = uid
        hashMap["torririx_roomId_var"] = roomId
        hashMap["torririx_joinGamePrice_var"] = fee.formatFloorTwoDecimals()

        // The codes -18, 9500 and 9501 map to their own reasons, and every other code maps to
        // "unknown".
        val reason: String =
            when (errorCode) {
                -18 -> "noBean"
                9500 -> "failureGame"
                9501 -> "gameEnd"
                else -> "unknown"
            }

        hashMap["torririx_operateResult_var"] = reason
        SalamStatManager.getInstance().statEvent("torririx_joinMorraPk", hashMap)
    }
}
