/*
 * A FrameLayout overlay that plays gift animations over a room's mic seats. showGift takes a free
 * FlayDrawViewV2 child, or adds a new one, marks it busy, and loads the gift icon with a failure
 * callback and a success callback. playGiftFly, in the companion, builds the flight from the seat
 * points that findMicPosition returns. Gifts with biz_type 13 fly from the sender to the receiver
 * and then hand a per-seat Lottie view to LottieEndListener. Other gifts rise from the bottom and
 * zoom, then either fly to the receiver or stay centred, and end in FlyEndListener. Attaching
 * stores the weak Activity reference that both paths check and starts a 60-second timer, which
 * detaching cancels.
 */
package club.dratenia.mgvoice.m_room.gift.widget.fly

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import club.dratenia.mgvoice.m_room.model.RoomMicBean

import app.animation.attach.ViewAnimUtils
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.gift.GiftIconLoader
import app.gift2.GiftConfigManager
import app.gift2.resolveChannel
import app.gift7.GiftFlyChildCountHandler
import app.gift7.GiftFlyCountAccept
import app.gift7.GiftFlyDrawAction
import app.gift7.GiftFlyErrorHandler
import com.blankj.utilcode.util.CollectionUtils
import torririx.RoomManagerContextProvider
import torririx.getActivityFromView

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The constructor passes defaultValue (0) as defStyleAttr, so no theme attribute supplies default
 * styling.
 */
class GiftFlyViewV2 constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet, defaultValue),RoomManagerContextProvider {

    /**
     * This is set on attach only when the context is an Activity. While it is null or cleared,
     * showGift cannot create draw views and playGiftFly returns early, because the reference does
     * not keep the activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * onlyInCenter matters only for gifts that are not biz_type 13, where it keeps the gift in the
     * centre. fromUser is read only on the biz_type 13 path, which falls back to an empty User
     * when it is null.
     */
    data class GiftFlyItem(val fromUser: User?, val receiveUser: User,
                           val giftResBean: GiftResBean, val onlyInCenter: Boolean)

    /**
     * This holds the interval subscription from onAttachedToWindow so that onDetachedFromWindow
     * can stop it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Lottie views are cached by receiver seat number (mike_num), so each seat reuses one view.
     * The key can be -1 when no seat number was found.
     */
    private val lottieViews = HashMap<Int, AutoPauseLottieView>()

    /**
     * This is created on first use and shared by every flight, with no locking because of
     * LazyThreadSafetyMode.NONE.
     */
    private val accelerateDecelerateInterpolator by lazy(LazyThreadSafetyMode.NONE) {
        AccelerateDecelerateInterpolator()
    }

    private val interpolator by lazy(LazyThreadSafetyMode.NONE) { LinearInterpolator() }

    /**
     * The chosen view is marked unavailable before the icon loads, so a call made during the load
     * picks a different child. If no view can be obtained, nothing is shown.
     */
    fun showGift(giftFlyItem: GiftFlyItem,message: GiftMessage?) {
        //取最后一个可复用的飞行视图
        var v: FlayDrawViewV2? = null
        // A later match overwrites an earlier one, so the last free FlayDrawViewV2 in child order
        // wins.
        for (index in 0..childCount){
            val child = getChildAt(index)
            if (child is FlayDrawViewV2){
                if(child.available){
                    v = child
                }
            }
        }
        // A new view is created only while an activity is held. It is a square the size of a mic
        // avatar, centred in the overlay, which is the origin the translations in playGiftFly
        // assume.
        if(v == null){
            v = activityRef?.get()?.let { FlayDrawViewV2(it, null, 0) }
            if (v != null) {
                v.available = true
                addView(v, LayoutParams(
                    ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height),
                        ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height), Gravity.CENTER
                ))
            }
        }
        v?.setVisibility(View.VISIBLE)
        v?.setAvailable(false)

        // A missing activity counts as destroyed through the `?: true`, so the load is skipped in
        // that case too.
        if(v !=null && !(activityRef?.get()?.isDestroyed ?: true)){
            val channel = resolveChannel("room")
            val findGift = channel.findGift(giftFlyItem.giftResBean.id)
            val portrait = GiftConfigManager.translateGiftName(giftFlyItem.giftResBean.image)
            val resourceUrl = portrait
            val id = giftFlyItem.giftResBean.id
            // Each handler must implement the function type it is cast to, or the cast throws
            // ClassCastException at runtime.
            val loadFail = GiftFlyErrorHandler() as (Throwable?) -> Unit
            val loadSuccess = GiftFlyDrawAction(
                v,
                this,
                findGift,
                giftFlyItem,
                message
            ) as () -> Unit
            GiftIconLoader.loadGiftIcon(
                v,
                id,
                resourceUrl,
                loadFail,
                loadSuccess
            )
        }
    }

    /**
     * The edit-mode return keeps the layout preview from starting timers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode){
            return
        }

        (context as? Activity)?.let { activityRef = WeakReference(it) }

        // The timer ticks every 60 seconds, with the first tick after 60 seconds. Each tick is
        // delivered on the main thread, so the handler can touch child views.
        val observable = io.reactivex.Observable.interval(intervalSeconds, intervalSeconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The observer is built directly so it can be added to disposables. Because
        // ON_ERROR_MISSING is passed, a stream error is reported as a missing error handler rather
        // than being handled here.
        val observer = io.reactivex.internal.observers.LambdaObserver(GiftFlyCountAccept(GiftFlyChildCountHandler(this)), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        observable.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Clearing the map only drops the cached references; the lottie views stay in the layout. The
     * next attach builds new lottie views for each seat.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        lottieViews.clear()
        super.onDetachedFromWindow()
    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Both end listeners remove draw views through this method, so a failed removal is printed
     * instead of being thrown out of an animation callback.
     */
    override fun removeView(view: View?) {
        try {
            super.removeView(view)
        }catch (t:Throwable){
            //移除失败时只打印异常
            t.printStackTrace()
        }
    }

    companion object{

        const val defaultValue = 0

        /**
         * This value is used both as the initial delay and as the period of the attach-time timer.
         */
        val intervalSeconds:Long = 60

        /**
         * On the biz_type 13 path the gift flies for 1000 ms from the sender's seat to the
         * receiver's seat, then a Lottie plays at the receiver. On every other path the gift rises
         * from the bottom edge to the centre, then either flies to the receiver or lingers scaled
         * up at the centre. Seat points are treated as coordinates in this view.
         */
        fun playGiftFly(
            item: FlayDrawViewV2,
            dispatcher: GiftFlyViewV2,
            design_result: GiftResBean?,
            giftFlyItem: GiftFlyItem
        ) {

            val receiveUser = giftFlyItem.receiveUser

            // The view's tag is set to the overlay's id.
            item.tag = dispatcher.id
            val tran_x = View.TRANSLATION_X
            val tran_y = View.TRANSLATION_Y

            if(design_result != null && design_result.biz_type == 13){
                val lottieViews = dispatcher.lottieViews
                val activity = dispatcher.activityRef?.get()
                if(activity == null || activity.isDestroyed){
                    return
                }
                //在麦位上找到送礼人和收礼人的位置
                val members = dispatcher.getActivityFromView()?.followers
                // A missing sender becomes an empty User. That User matches a seat only if its id
                // is non-empty and equal to a seated user's id.
                val from = findMicPosition(giftFlyItem.fromUser?:User(), members)
                val to = findMicPosition(receiveUser, members)
                // Without a receiver seat there is nothing to fly to, so the view is reset and no
                // animation starts.
                if(to == null){
                    item.reset()
                    return
                }
                // return@forEach ends only the current iteration, so if several entries share the
                // receiver id, the last entry's seat number is kept.
                var to_index = -1
                members?.forEach {
                    if(it.user?.id == receiveUser.id){
                        to_index = it.mike_num
                        return@forEach
                    }
                }
                val idea_uri = GiftConfigManager.translateGiftName(design_result.animation?.resource)
                // A Lottie is prepared only for a non-empty resource URL that ends in ".zip".
                // Otherwise lottie stays null and the end listener plays nothing.
                val needLottie = idea_uri.isNotEmpty() && idea_uri.endsWith(".zip")
                var lottie:AutoPauseLottieView? = null
                kotlin.run {
                    if (needLottie) {
                        // The first gift to a seat creates and adds that seat's Lottie view; later
                        // gifts reposition the cached one.
                        if(lottieViews[to_index] == null){
                            lottie = AutoPauseLottieView(dispatcher.context, null, 0)
                            lottie?.setLayoutParams(FrameLayout.LayoutParams(
                                ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_special_height),
                                ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_special_height)))
                            lottieViews[to_index] = lottie!!
                            dispatcher.addView(lottie)
                        }else{
                            lottie = lottieViews[to_index]!!
                        }
                        //设置播放的位置
                        lottie?.setX(
                            to.x - ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_special_height)/2)
                        // The view is centred on the receiver point. For example, with a size of
                        // 120 px and a receiver point of (300, 500), x becomes 240 and y becomes
                        // 440.
                        lottie?.setY(
                            to.y - ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_special_height)/2)
                    }
                }


                // These are half the overlay size, used because translations are measured from the
                // centred child. For example, 1080 >> 1 gives 540.
                val half_width = dispatcher.width shr 1
                val half_height = dispatcher.height shr 1
                //初始化视图
                val animSet = AnimatorSet()
                // This fallback also applies when the sender and receiver share an x or a y.
                if (from == null || to.x == from.x || from.y == to.y){
                    //送礼人位置不可用时从顶部中间飞向收礼人
                    item.setTranslationX(0f)
                    // Starting at a translation of (0, -half_height) puts the view's centre on the
                    // top edge. Adding dx and dy brings the centre to the receiver. For example,
                    // in a 1080x1920 overlay with a receiver at (800, 600), the view moves from
                    // (0, -960) to (260, -360), which is the point (800, 600).
                    item.setTranslationY(0f - half_height)
                    val dx = to.x - half_width
                    val dy = to.y - 0
                    item.setAlpha(1f)
                    item.setScaleX(1f)
                    item.setScaleY(1f)
                    //礼物从上下左右那个方向飞出
                    if(design_result.animation?.position == "left" && dx >0 ||
                            design_result.animation?.position == "right" && dx <0){
                        // The view is mirrored when the configured side disagrees with the
                        // direction of dx: "left" while moving right, or "right" while moving
                        // left.
                        item.setScaleX(-1f)
                    }
                    val tx = ObjectAnimator.ofFloat(item, tran_x, item.translationX, item.translationX + dx)
                    tx.setDuration(1000)
                    tx.setInterpolator(dispatcher.accelerateDecelerateInterpolator)
                    val ty = ObjectAnimator.ofFloat(item, tran_y, item.translationY, item.translationY + dy)
                    ty.setDuration(1000)
                    ty.setInterpolator(dispatcher.accelerateDecelerateInterpolator)

                    animSet.play(tx).with(ty)
                }else{
                    // The view starts centred on the sender and moves by the difference between
                    // the two points. For example, with a sender at (200, 400) and a receiver at
                    // (800, 600) in a 1080x1920 overlay, the translation goes from (-340, -560) to
                    // (260, -360).
                    item.setTranslationX(from.x - half_width)
                    item.setTranslationY(from.y - half_height)
                    val dx = to.x - from.x
                    val dy = to.y - from.y
                    item.setAlpha(1f)
                    item.setScaleX(1f)
                    item.setScaleY(1f)
                    //礼物从上下左右那个方向飞出
                    if(design_result.animation?.position == "left" && dx >0 ||
                        design_result.animation?.position == "right" && dx <0){
                        item.setScaleX(-1f)
                    }
                    val tx = ObjectAnimator.ofFloat(item, tran_x, item.translationX, item.translationX + dx)
                    tx.setDuration(1000)
                    tx.setInterpolator(dispatcher.accelerateDecelerateInterpolator)
                    val ty = ObjectAnimator.ofFloat(item, tran_y, item.translationY, item.translationY + dy)
                    ty.setDuration(1000)
                    ty.setInterpolator(dispatcher.accelerateDecelerateInterpolator)

                    animSet.play(tx).with(ty)
                }

                val finalIdeaUri = idea_uri
                // The end listener resets the view and starts the Lottie only after the flight
                // finishes.
                animSet.addListener(LottieEndListener(dispatcher, item, needLottie, lottie, finalIdeaUri))
                animSet.start()
                ViewAnimUtils.bindDetachCancel(animSet, item)
            }else{
                val activity = dispatcher.activityRef?.get()
                if(activity == null || activity.isDestroyed){
                    return
                }

                val half_width = dispatcher.width shr 1
                val half_height = dispatcher.height shr 1
                //在麦位上找到收礼人的位置
                val onlyInCenter = giftFlyItem.onlyInCenter
                // The seat lookup runs even when onlyInCenter is set. The result is then replaced
                // by the centre, so a centred gift never aborts for lack of a seat.
                var toPosition = findMicPosition(receiveUser, dispatcher.getActivityFromView()?.followers)
                if (onlyInCenter) {
                    toPosition = PointF(half_width.toFloat(), half_height.toFloat())
                }
                if(toPosition == null){
                    item.reset()
                    return
                }
                // These offsets are measured from the centre. For a centred gift both are 0.
                val dx = toPosition.x - half_width
                val dy = toPosition.y - half_height
                //初始化视图
                item.setAlpha(1f)
                item.setScaleX(1f)
                item.setScaleY(1f)
                // This starts the view centred on the bottom edge. The first animation moves it
                // back to the centre (translation 0) while doubling its scale over 320 ms.
                item.setTranslationY(half_height.toFloat())
                val animSet = AnimatorSet()

                //2x
                val y = ObjectAnimator.ofFloat(item, tran_y, item.translationY, 0f)
                y.setDuration(320)
                y.setInterpolator(dispatcher.interpolator)
                val sx = ObjectAnimator.ofFloat(item, View.SCALE_X, 1f, 2f)
                sx.setDuration(320)
                sx.setInterpolator(dispatcher.interpolator)
                val sy = ObjectAnimator.ofFloat(item, View.SCALE_Y, 1f, 2f)
                sy.setDuration(320)
                sy.setInterpolator(dispatcher.interpolator)
                // The alpha goes from 1 to 1, so nothing visible changes. On the path that is not
                // centred, this animator is only a 40 ms pause between the rise and the flight.
                val a = ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 1f);
                // For a centred gift the timeline is: 0–320 ms rise and scale 1 to 2, 320–420 ms
                // scale 2 to 2.44, then 420–1080 ms hold through a constant-alpha animator, after
                // which FlyEndListener runs.
                if (onlyInCenter){
                    val sx1 = ObjectAnimator.ofFloat(item, View.SCALE_X, 2f, 2.44f)
                    sx1.setDuration(100)
                    sx1.setInterpolator(dispatcher.interpolator)
                    val sy1 = ObjectAnimator.ofFloat(item, View.SCALE_Y, 2f, 2.44f)
                    sy1.setDuration(100)
                    sy1.setInterpolator(dispatcher.interpolator)
                    val a1 = ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 1f);
                    a1.setDuration(660)
                    a1.setInterpolator(dispatcher.interpolator)
                    animSet.play(y).with(sx).with(sy)
                    animSet.play(sx1).with(sy1).after(y)
                    animSet.play(a1).after(sx1)
                }else{
                    a.setDuration(40)
                    a.setInterpolator(dispatcher.interpolator)
                    //0.4s
                    val tx = ObjectAnimator.ofFloat(item, tran_x, dx)
                    tx.setDuration(400)
                    tx.setInterpolator(dispatcher.accelerateDecelerateInterpolator)
                    val ty = ObjectAnimator.ofFloat(item, tran_y, dy)
                    ty.setDuration(400)
                    ty.setInterpolator(dispatcher.accelerateDecelerateInterpolator)
                    val sx2 = ObjectAnimator.ofFloat(item, View.SCALE_X, 2f, 1f)
                    sx2.setDuration(400)
                    sx2.setInterpolator(dispatcher.interpolator)
                    val sy2 = ObjectAnimator.ofFloat(item, View.SCALE_Y, 2f, 1f)
                    sy2.setDuration(400)
                    sy2.setInterpolator(dispatcher.interpolator)
                    // For a gift that is not centred, the timeline is: rise until 320 ms, pause
                    // until 360 ms, fly and shrink 2 to 1 until 760 ms, then fade out until 1260
                    // ms.
                    val a1 = ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0f);
                    a1.setDuration(500)
                    a1.setInterpolator(dispatcher.interpolator)

                    animSet.play(y).with(sx).with(sy)
                    animSet.play(a).after(y)
                    animSet.play(tx).with(ty).with(sx2).with(sy2).after(a)
                    animSet.play(a1).after(tx)
                }
                // The view is released through FlyEndListener only once the whole set has ended.
                animSet.addListener(FlyEndListener(dispatcher, item))
                animSet.start()
                ViewAnimUtils.bindDetachCancel(animSet, item)
            }
        }

        /**
         * This returns the first seated entry whose user id equals the target's id and that has a
         * location with at least two values. The y value is lifted by locationOffset.
         */
        fun findMicPosition(toUser: User, members: List<RoomMicBean>?): PointF? {
            if (members == null || members.isEmpty()) return null
            val to_id = toUser.id
            // A null or empty id never matches, so a missing or default user yields null.
            if(to_id == null || to_id.isEmpty()) return null
            if( !CollectionUtils.isEmpty(members)) {
                members.forEach {
                    val user = it.user
                    val offset = it.locationOffset
                    val location = it.windowLocation
                    // An entry with the right id but no usable location is skipped, and the search
                    // goes on.
                    if (user != null && user.id == to_id && location != null && location.size >= 2) {
                        // For example, a location of [300, 700] with an offset of 100 gives the
                        // point (300, 600).
                        return PointF(location[0].toFloat(), (location[1] - offset).toFloat())
                    }
                }
            }
            return null
        }
    }



    override fun getRoomManagerContext(): FragmentActivity? {
        return FragmentUtils.findActivity(this)
    }

}
