/*
 * Serves two unrelated Rx roles, and the runtime type of value decides which one applies. As a
 * Consumer it treats value as a ChangeIdDialog and either closes it or confirms the ID change. As
 * an ObservableOnSubscribe it treats value as an image URI string and emits the decoded bitmap.
 * Using a role with the wrong kind of value throws ClassCastException at the cast.
 */
package app.common.resource

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.common.context.AppContextHolder
import app.room.listener.CloneBitmapSubscriber
import app.image.DpConverter as DensityUtils
import com.facebook.imagepipeline.request.ImageRequestBuilder
import countdown.picker.ChangeIdDialog
import countdown.picker.changeIdSure

class ActionCallback(private val value: Any) : io.reactivex.functions.Consumer<Any?>, io.reactivex.ObservableOnSubscribe<android.graphics.Bitmap> {

    override fun accept(param1: Any?) {
        val dialog = value as ChangeIdDialog
        // An unchanged ID leaves nothing to confirm, so the dialog just closes.
        if (dialog.currentIdStr == dialog.currentId) {
            dialog.dismiss()
        } else {
            // If the dialog has no activity, nothing happens; otherwise changeIdSure waits until
            // the lifecycle reaches at least CREATED.
            dialog.activity?.lifecycleScope?.launchWhenCreated { changeIdSure(dialog) }
        }
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<android.graphics.Bitmap>) {
        val uri = Uri.parse(value as String)
        val imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Fresco decodes the image at 50dp by 50dp in pixels rather than at full size.
        imageRequestBuilder.setResizeOptions(com.facebook.imagepipeline.common.ResizeOptions(DensityUtils.dpToPx(50f), DensityUtils.dpToPx(50f)))

        val dataSource = imagePipeline.fetchDecodedImage(imageRequestBuilder.build(), AppContextHolder.getAppContext())
        // CloneBitmapSubscriber is the bridge that pushes the result into the emitter, and its
        // callbacks run on the UI thread.
        dataSource.subscribe(CloneBitmapSubscriber(emitter), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance())
    }
}
