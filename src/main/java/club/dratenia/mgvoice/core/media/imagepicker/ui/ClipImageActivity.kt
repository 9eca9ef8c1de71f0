/*
 * Loads a picked image into a clipping screen and chooses a rectangular or circular crop frame.
 * initViews2 reads the ImageInfo extra, shows a loading dialog and runs ClipBitmapLoader on the IO
 * scheduler. The bitmap is delivered on the main thread to ClipResultHandler, and a failure shows
 * a toast and closes the screen. getClipView picks the frame from the clip-type extra, and the
 * companion helpers report image sizes and decode bitmaps from file paths or other locations.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import app.common.BaseActivity

import app.frame.FrameGeometry

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.databinding.ActivityClipImageBinding
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter

import com.facebook.drawee.backends.pipeline.Fresco

import app.chat.view.isFilePath
import app.chat.view.openFileDescriptor2

import app.imagepicker.ClipBitmapLoader
import app.imagepicker.ImageClickListener
import app.room.listener.ClipResultHandler

import app.common.context.AppContextHolder

import java.io.FileInputStream

class ClipImageActivity : BaseActivity() {
    @JvmField var binding: ActivityClipImageBinding? = null
    val clipTypeLazy = lazy {
        intent.getStringExtra(KEY_CLIP_TYPE)
    }
    /**
     * Falls back to 1f when the extra is absent.
     */
    val aspectRatioLazy = lazy {
        if (intent?.hasExtra(KEY_ASPECT_RATIO) == true) {
            intent.getFloatExtra(KEY_ASPECT_RATIO, 1f)
        } else 1f
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityClipImageBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun getLayoutId2() = 0

    override fun initViews2() {
        // The image info extra is required; the !! throws when it is missing.
        val imageInfo = intent.getParcelableExtra<ImageInfo>("key_image_info")!!
        val imagePath = imageInfo.imageUrl
        val dialog = AppLoadingDialog()
        dialog.show(this)
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        // ClipBitmapLoader acts as the ObservableOnSubscribe, so loading and disposal run on the
        // IO scheduler while results arrive on the main thread.
        val imageSource = io.reactivex.internal.operators.observable.ObservableCreate(ClipBitmapLoader(this, imagePath)).subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // AutoDispose ties the subscription to this activity's lifecycle, so it is disposed on the
        // matching lifecycle event.
        imageSource.`as`(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(
            io.reactivex.internal.observers.LambdaObserver<Bitmap>(
                {
                    // Dismisses the dialog and shows the loaded bitmap in the clip view.
                    ClipResultHandler(dialog, 1, this).invoke(it)
                },
                {
                    // On a load error the user sees a toast, the activity finishes and the loading
                    // dialog is dismissed.
                    Toast.makeText(this, getString(R.string.error_clip_image), Toast.LENGTH_SHORT)
                        .show()
                    finish()
                    dialog.dismiss()
                },
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        )
        binding?.ivBtnCancel?.setOnClickListener {
            finish()
        }
        binding?.ivBtnSure?.setOnClickListener(ImageClickListener(this, 0))
    }

    /**
     * Both frames are hidden first so that exactly one ends up visible. The rectangle is used only
     * for the type "clip_rect_type" with its view present; any other type, including none, gets
     * the circle with the stored aspect ratio ignored.
     */
    fun getClipView(): FrameGeometry {
        binding?.rectFrameView?.visibility = View.GONE
        binding?.circleFrameView?.visibility = View.GONE
        if ("clip_rect_type" == clipTypeLazy.value && binding?.rectFrameView != null) {
            binding!!.rectFrameView.visibility = View.VISIBLE
            binding!!.rectFrameView.setAspectRatio(aspectRatioLazy.value)
            return binding!!.rectFrameView
        }
        val circleFrameView = binding?.circleFrameView
        circleFrameView?.visibility = View.VISIBLE
        return circleFrameView!!
    }



    companion object {
        const val KEY_CLIP_TYPE = "key_clip_type"
        const val KEY_ASPECT_RATIO = "key_clip_aspect_ratio"
        const val DEFAULT_RESULT = 0

        /**
         * Exceptions from reporting are swallowed, so logging never interrupts clipping.
         */
        fun logImageSize(width: Int?, height: Int?, wayName: String?) {
            try {
                val params = "width: $width ,height: $height"
                TorririxStatReporter.reportEvent(
                    AppContextHolder.appContext,
                    "clip_image_event",
                    wayName,
                    UserCenterManager.getId(),
                    params,
                    ""
                )
            } catch (e: Exception) {
            }

        }

        /**
         * Paths that isFilePath accepts go straight to decodeFile. Others are opened as a file
         * descriptor and decoded from a stream, and use closes both. options is passed through
         * unchanged, so inJustDecodeBounds yields null with only the size fields filled.
         */
        fun decodeBitmap(path: String, options: BitmapFactory.Options): Bitmap? =
            if (isFilePath(path)) {
                BitmapFactory.decodeFile(path, options)
            } else {
                val pfd = openFileDescriptor2(path)
                pfd.use {
                    FileInputStream(pfd?.fileDescriptor).use { stream ->
                        BitmapFactory.decodeStream(
                            stream,
                            null,
                            options
                        )
                    }
                }
            }

    }
}
