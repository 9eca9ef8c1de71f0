/*
 * Copies the bitmap of a finished Fresco image result into a separate Bitmap and emits it to an
 * RxJava emitter, so the receiver can keep it after the pipeline's reference count releases the
 * original. Only a finished, non-null result whose image is a CloseableBitmap with a live bitmap
 * and a known config produces an emission; failures and all other cases emit nothing.
 */
package app.room.listener

import android.graphics.Bitmap
import app.image.BitmapUtils
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.ObservableEmitter

class CloneBitmapSubscriber(val callback: ObservableEmitter<Bitmap>):BaseDataSubscriber<CloseableReference<CloseableImage>>() {

    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // Intermediate results are ignored; only the final result is copied.
        if(!dataSource.isFinished) return
        val result = dataSource.result ?:return
        val reference = result.clone()
        try {

            // 因为图片resource的内部有个引用计数字段
            // 当resource的计数归0的时候，它会自动内部释放掉底层的bitmap占有的内存
            // 因此，获取到的bitmap如果想要拿去长时间的使用，就需要自己再拷贝一份
            // 而不能只进行简单的null检测
            val image = reference.get()
            if(image is CloseableBitmap){
                val value = image.underlyingBitmap
                if(value != null && !value.isRecycled){
                    val srcConfig = value.config
                    if(srcConfig != null){
                        // 是这个对象在自己管理长时间的使用，收到消息的地方不要进行任何释放
                        val isolateBitmap = value.copy(srcConfig,false)
                        val finalBitmap = BitmapUtils.copyBitmap(isolateBitmap)
                        callback.onNext(finalBitmap)
                    }
                }
            }
        } finally {
            // Both the result and its clone are closed whether or not anything was emitted.
            result.close()
            reference.close()
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
    }
}
