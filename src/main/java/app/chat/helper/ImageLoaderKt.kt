/*
 * Gathers image-loading helpers for BaseImageView. All but one build a request through
 * ImagePipelineInitializer.createViewUrlRequest, set placeholder, failure scale, size, radius,
 * border or overlay on it, and call load() last. loadImageWithPlaceholder instead builds the
 * Fresco request and controller itself. The room avatar and cover variants differ only in those
 * settings, and loadRoomAvatar hands locked rooms to loadLockedRoomAvatar.
 */
@file:JvmName("ImageLoaderKt")

package app.chat.helper

import android.graphics.Point
import android.net.Uri
import android.widget.ImageView.ScaleType
import androidx.annotation.DrawableRes
import app.binding2.ImagePipelineInitializer
import app.blur.BlurPostprocessor
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * A null url is sent as an empty string; placeholderId defaults to 0, and a null failureScaleType
 * leaves the request's own failure scale untouched.
 */
fun loadAvatar(imageView: BaseImageView, url: String?, @DrawableRes placeholderId: Int = 0, failureScaleType: ScaleType? = null) {
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url.orEmpty())) {
        this.placeholderResId = placeholderId
        failureScaleType?.apply {
            this@with.failureScaleType = this
        }
        load()
    }
}

/**
 * The request is built directly. The image is decoded at a 400 by 400 resize target and blurred
 * before display. A null url gives an empty source uri.
 */
fun loadImageWithPlaceholder(view: BaseImageView, url: String?) {
    val uri = if (url != null) Uri.parse(url) else Uri.EMPTY
    val req = ImageRequestBuilder
        .newBuilderWithSource(uri)
        .setResizeOptions(ResizeOptions(400, 400))
        .setPostprocessor(BlurPostprocessor())
        .build()
    // Passing the view's current controller lets Fresco reuse it instead of building a new one;
    // the scale type is set on the hierarchy before the controller is attached.
    val controller = Fresco.newDraweeControllerBuilder().setImageRequest(req).setOldController(view.controller).build()
    view.hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
    view.controller = controller
}

/**
 * Works as loadAvatar does, but the failure image is always shown CENTER_INSIDE and the
 * placeholder has no default.
 */
fun loadInside(imageView: BaseImageView, url: String?, @DrawableRes placeholderId: Int) {
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url.orEmpty())) {
        placeholderResId = placeholderId
        failureScaleType = ScaleType.CENTER_INSIDE
        load()
    }
}

/**
 * Works as loadInside does, with fading enabled and the request's default failure scale.
 */
fun loadNoBorder(imageview: BaseImageView, url: String?, @DrawableRes placeholderId: Int) {
    with(ImagePipelineInitializer.createViewUrlRequest(imageview, url.orEmpty())) {
        placeholderResId = placeholderId
        fadeEnabled = true
        load()
    }
}

/**
 * 房间头像加载
 */
fun loadRoomAvatar(imageView: BaseImageView, url: String, isLocked: Boolean = false, imageSize: Point = Point(), failureScaleType: ScaleType? = null, @DrawableRes placeholderId: Int = R.drawable.ic_placeholder_room_avatar, rounded: Boolean = true) {
    // A locked room ignores placeholderId and rounded, because loadLockedRoomAvatar always uses
    // the room placeholder, a 10 dp radius and the lock overlay.
    if (isLocked) {
        loadLockedRoomAvatar(imageView, url, imageSize, failureScaleType)
        return
    }
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url.orEmpty())) {
        this.placeholderResId = placeholderId
        // The default Point() has x and y of 0, so setSize(0, 0) is passed unless a size is given;
        // rounded false gives a radius of 0.
        setSize(imageSize.x, imageSize.y)
        setRadiusDp(if (rounded) 10 else 0)
        failureScaleType?.apply {
            this@with.failureScaleType = this
        }
        load()
    }
}

/**
 * 房间封面
 *
 * 圆角 10dp
 */
fun BaseImageView.loadRoomCover(url: String?) {
    val imageView = this
    // A null url becomes an empty string, as in loadAvatar.
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url.orEmpty())) {
        placeholderResId = R.drawable.ic_placeholder_room_avatar
        failureScaleType = ScaleType.CENTER_INSIDE
        setRadiusDp(10)
        load()
    }
}

/**
 * 加载房间的加密头像
 *
 * @param imageView 头像View
 * @param url 头像链接
 * @param imageSize 头像的大小
 * @param failureScaleType 加载失败时图片的缩放模式来显示占位图
 */
fun loadLockedRoomAvatar(imageView: BaseImageView, url: String, imageSize: Point = Point(), failureScaleType: ScaleType? = null) {
    // url is passed as it is, since it is non-null here, unlike the loaders with nullable urls
    // that call orEmpty().
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url)) {
        placeholderResId = R.drawable.ic_placeholder_room_avatar
        setRadiusDp(10)
        overlayResId = R.drawable.ic_overlay_room_locked
        setSize(imageSize.x, imageSize.y)
        failureScaleType?.apply {
            this@with.failureScaleType = this
        }
        load()
    }
}

/**
 * Border width and radius are read in pixels from dimension resources; only isLocked == true adds
 * the lock overlay, so null and false look the same.
 */
fun loadRoomCoverLocked(imageView: BaseImageView, url: String?, isLocked: Boolean?) {
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url.orEmpty())) {
        placeholderResId = R.drawable.ic_placeholder_room_avatar
        failureScaleType = ScaleType.CENTER_INSIDE
        setBorderColorRes(R.color.pk_room_cover_border_color)
        borderWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_2)
        setRadiusPx(ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10))
        if (isLocked == true) {
            overlayResId = R.drawable.ic_overlay_room_locked
        }
        load()
    }
}

/**
 * 带边框的房间封面加载
 */
fun loadRoomCoverBordered(imageView: BaseImageView, url: String?, isBlue: Boolean) {
    with(ImagePipelineInitializer.createViewUrlRequest(imageView, url.orEmpty())) {
        placeholderResId = R.drawable.ic_placeholder_room_avatar
        failureScaleType = ScaleType.CENTER_INSIDE
        // RoomGamesAndOthersView passes true for this room, which is red, as its share of the
        // PK bar is.
        setBorderColorRes(if (isBlue) R.color.red_1 else R.color.blue_1)
        // Unlike loadRoomCoverLocked, the radius here is given in dp, 5, and no lock overlay is
        // ever added.
        borderWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_2)
        setRadiusDp(5)
        load()
    }
}
