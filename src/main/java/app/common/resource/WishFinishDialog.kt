/*
 * Shows a non-cancelable, undimmed dialog that plays the wish-finish SVGA animation with the
 * user's avatar and a gift count caption. initView finds the SVGA view and starts loading the
 * avatar. BitmapCallback then starts the animation, and WishFinishCallback places the avatar and
 * text into it and closes the dialog when playback ends or fails.
 */
package app.common.resource

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.chat.view.logTag
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import app.common.dialog.BaseDialog
import app.image.StringFormatter
import app.image.BitmapUtils
import app.image.DpConverter as DensityUtils
import app.util3.AvatarBitmapUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import gift.effect.GiftEffectFactory
import gift.effect.AvatarLoadCallback

class WishFinishDialog(
    context: FragmentActivity,
    private val avatarUrl: String?,
    private val giftCount: Int
) : BaseDialog(context) {

    /**
     * Shared between the avatar load callback and the drawer built in createDrawer.
     */
    private val op = GiftEffectFactory()
    var svgaView: CommonSVGAView? = null
    /**
     * Stays false until initView runs, which keeps show from loading before the view exists.
     */
    var isInflated = false

    override fun isCancelable(): Boolean = false

    override fun getDimAmount(): Float = 0.0f

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDialogWidth(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_200)

    override fun getLayoutId(): Int = R.layout.svga_dialog_layout

    override fun initData() {}

    override fun initView() {
        svgaView = findViewById(R.id.wish_finish_anim)
        isInflated = true
        loadAvatarAnimation()
    }

    fun loadAvatarAnimation() {
        // With no SVGA view there is nothing to animate into, so no avatar is loaded.
        if (svgaView == null) return

        val callback = BitmapCallback(this)

        if (avatarUrl.isNullOrEmpty()) {
            val appContext = AppContextHolder.getAppContext()
            val placeholderBitmap = BitmapFactory.decodeResource(
                appContext.resources,
                R.drawable.ic_placeholder_user_avatar
            )
            // The placeholder is scaled to 40dp square so it matches the size requested for remote
            // avatars.
            val dimension = DensityUtils.dpToPx(40f)
            val circularBitmap = BitmapUtils.scaleBitmap(dimension, dimension, placeholderBitmap)
            // decodeResource and scaleBitmap can return null, and the assertion then throws.
            callback.invoke(circularBitmap!!)
        } else {
            // The avatar loads on the IO scheduler and arrives on the main thread, where
            // AvatarLoadCallback forwards it to callback.
            AvatarBitmapUtils.TextBitmapFactory.loadImage(
                AppContextHolder.getAppContext(),
                avatarUrl,
                DensityUtils.dpToPx(40f),
                0,
                0
            ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(AvatarLoadCallback(callback, op))
        }
    }

    override fun show() {
        // initView loads once on first inflation. Each later show reloads, so a reused dialog
        // replays the animation.
        if (isInflated) {
            loadAvatarAnimation()
        }
        super.show()
    }

    class WishFinishCallback(
        private val dialog: WishFinishDialog,
        private val bitmap: Bitmap
    ) : CommonSVGAView.Listener {
        /**
         * Once playback ends, the dialog closes and the view is hidden, unless the host activity
         * is finishing.
         */
        override fun onFinished() {
            val activity = dialog.hostContext() as? Activity
            if (activity == null || !activity.isFinishing) {
                dialog.dismiss()
                dialog.svgaView?.setGone()
            }
        }

        override fun onParsed(svgaSource: com.opensource.svgaplayer.SVGAVideoEntity) {
            val activity = dialog.hostContext() as? Activity
            if (activity == null || !activity.isFinishing) {
                dialog.svgaView?.showView()
            }
        }

        override fun createDrawer(svgaSource: com.opensource.svgaplayer.SVGAVideoEntity): com.opensource.svgaplayer.SVGADynamicEntity {
            // For example, a giftCount of 3 is formatted into the caption resource.
            val description = StringFormatter.format(R.string.wish_finish_anim_desc, dialog.giftCount)

            val loader = com.opensource.svgaplayer.SVGADynamicEntity()
            dialog.op.logTag()
            // The keys user and text must match the image and text slots in the SVGA asset.
            loader.setDynamicImage(bitmap, "user")

            val textPaint = TextPaint()
            textPaint.textAlign = Paint.Align.CENTER
            // The size of 60 is in raw pixels, not dp.
            textPaint.textSize = 60f
            textPaint.color = Color.parseColor("#FFEE00")

            dialog.op.logTag()
            loader.setDynamicText(description, textPaint, "text")
            return loader
        }

        override fun interceptPlay(svgaSource: com.opensource.svgaplayer.SVGAVideoEntity): Boolean = false

        /**
         * A parse or playback error closes the dialog the same way a finished animation does.
         */
        override fun onError(throwable: Throwable) {
            val activity = dialog.hostContext() as? Activity
            if (activity == null || !activity.isFinishing) {
                dialog.dismiss()
                dialog.svgaView?.setGone()
            }
        }
    }
}
