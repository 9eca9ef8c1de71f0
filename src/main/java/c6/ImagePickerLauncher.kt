package c6

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.media.util.SelectProxyActivity
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView
import eventbus.EventBus
import java.lang.ref.WeakReference
import picker.ImagePickerCallback
import picker.ImageSelectListener

/**
 * 图片选择/删除 启动器
 * 通过[EventBus]的监听等待回调
 */
object ImagePickerLauncher {

    /**
     *  开始图片删除页面调用
     *  @param activity 上下文
     *  @param images  默认显示的图片列表
     *  @param index 默认显示的图片列表对应下标
     *  @param from 请求来源(用于请求回调)
     *  @param provider 回调处理对象
     *  @param minCount 至少保留的图片数量
     */
    @JvmStatic
    @JvmOverloads
    fun startImageDelete(
        activity: Context,
        images: ArrayList<ImageInfo>?,
        index: Int,
        from: Int,
        provider: ImagePickerCallback?,
        minCount: Int,
        location: Array<Rect>?
    ) {
        // Held weakly, so a pending delete result never keeps the provider alive. If the provider
        // is collected first, the result is dropped.
        val providerRef: WeakReference<ImagePickerCallback?> = WeakReference(provider)

        val intent = Intent(activity, SelectProxyActivity::class.java)
        intent.putExtra("key_from", from)
        intent.putExtra("key_imageinfo_list", images)
        intent.putExtra("key_min_count", minCount)
        intent.putExtra("key_imageinfo_list_position", index)
        intent.putExtra("key_imageinfo_location", location)
        // The listener is added only after the activity starts. It removes itself after the first
        // delete result event, and each call adds a new one.
        activity.startActivity(intent)

        //监听回调
        EventBus.instance.observe("tag_image_delete_result_event", ImageDeleteSubscriber(providerRef))
    }

    /**
     *  开始图片删除页面调用
     *  @param context 上下文
     *  @param images  默认显示的图片列表
     *  @param index 默认显示的图片列表对应下标
     *  @param from 请求来源(用于请求回调)
     *  @param view 回调处理对象
     *  @param minCount 至少保留的图片数量(默认为0)
     */
    @JvmStatic
    @JvmOverloads
    fun startImageDeleteFromView(
        context: Context,
        images: ArrayList<ImageInfo>?,
        index: Int,
        from: Int,
        view: SelectPhotoView?,
        minCount: Int = 0
    ) {
        // No location rects are passed, and the view itself receives the result as the provider.
        startImageDelete(context, images, index, from, view, minCount, null)
    }

    /**
     * 开始图片选择页面调用方法
     * @param context 上下文
     * @param maxCount 最大选择数量
     * @param from 请求来源
     * @param selectListener 图片选择回调
     * @param selectedImages 已选择的图片
     * @param aspectRatio 裁剪比例（宽 / 高）
     * @param supportAnimated GIF图片是否支持选择
     */
    @JvmStatic
    @JvmOverloads
    fun startImageSelect(
        context: Context,
        maxCount: Int,
        from: Int,
        selectListener: ImageSelectListener?,
        selectedImages: ArrayList<ImageInfo>? = null,
        aspectRatio: Float = 1.0f,
        supportAnimated:Boolean = false
    ) {
        val intent = Intent(context, SelectProxyActivity::class.java)
        intent.putExtra("key_from", from)
        intent.putExtra("key_max_select_count", maxCount)
        // The checked list is put only when given. Otherwise the extra is absent rather than null.
        selectedImages?.let {
            intent.putParcelableArrayListExtra("key_imageinfo_list_checked", it)
        }
        intent.putExtra("key_clip_aspect_ratio", aspectRatio)
        intent.putExtra("key_support_animated", supportAnimated)
        // Unlike the delete flow, the select listener is held strongly until the first select
        // result event arrives.
        context.startActivity(intent)

//        监听回调
        EventBus.instance.observe("tag_image_select_result_event", ImageSelectSubscriber(selectListener))
    }
}
