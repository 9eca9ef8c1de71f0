/*
 * Shows a centered certificate dialog 85% of the screen wide and can save what its container shows
 * as a JPEG. initViews reads the cpId argument, launches fetchCpCertification with that id and
 * this dialog on the lifecycle scope, and puts a CpCertificationLongClickListener on the
 * container. The binding is set when the view is inflated and cleared in onDestroyView, so
 * saveScreenshot does nothing while no view exists. saveScreenshot draws the container into a
 * bitmap, writes it to a screenshot folder in the cache, adds it to the system image store and
 * shows the saved path.
 */
package club.dratenia.mgvoice.m_userhome.cp.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.common.context.AppContextHolder
import logging.Logger
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.ui.handlers.fetchCpCertification
import app.ui.handlers.CpCertificationLongClickListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.databinding.DialogCpCertificationBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class CpCertificationDialog : BaseDialogFragment() {

    /**
     * Holds the inflated binding from getViewBinding until onDestroyView and is null outside that
     * span, so every use below goes through safe calls.
     */
    var binding: DialogCpCertificationBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? = DialogCpCertificationBinding.inflate(layoutInflater, container, false)
        .also { binding = it }

    override fun getLayoutId(): Int = R.layout.dialog_cp_certification

    override fun getWidthLayout(): Int {
        // Example: on a screen 1080 pixels wide, 1080 * 0.85 = 918.0, which toInt truncates to 918
        // pixels.
        return (ScreenUtils.getScreenWidth() * 0.85).toInt()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun initViews(view: View?) {
        // A missing arguments bundle gives 0 through the elvis, and getInt also returns 0 when the
        // bundle lacks the key.
        val cpId = arguments?.getInt("cpId") ?: 0
        // launchWhenCreated runs the fetch only while the lifecycle is at least CREATED, and the
        // lifecycle scope cancels it when the dialog is destroyed.
        lifecycleScope.launchWhenCreated { fetchCpCertification(cpId, this@CpCertificationDialog) }
        binding?.container?.setOnLongClickListener(
            CpCertificationLongClickListener(this@CpCertificationDialog)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun saveScreenshot() {
        //获取里面Layout视图
        val container = binding?.container
        val image = container?.let {
            // Draws the container at its current laid-out size into an ARGB_8888 bitmap, so the
            // image matches what is on screen.
            val bitmap = Bitmap.createBitmap(container.width, container.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            container.draw(canvas)
            bitmap
        }

        image?.let { bitmap ->
            val context = mContext
            // Uses the app's external cache when externalCacheDir is available and falls back to
            // the internal cache when it returns null.
            val directory = AppContextHolder.context.externalCacheDir
                ?: AppContextHolder.context.cacheDir
            val dir = File(directory, "screenshot")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Naming the file after the current time in milliseconds keeps successive saves from
            // overwriting each other.
            val fileName = "${System.currentTimeMillis()}.jpg"
            val file = File(dir, fileName)
            try {
                // use closes the stream even if compress throws. A false compress result or any
                // exception deletes the file, so a file that still exists afterwards holds a
                // complete JPEG written at quality 100.
                val success = FileOutputStream(file).use { out ->
                    val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    compressed
                }
                if (!success) {
                    file.delete()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                file.delete()
            }

            // An empty path marks a failed write and suppresses the toast below.
            val path = if (!file.exists()) {
                ""
            } else {
                try {
                    // Copies the file into the system image store. A FileNotFoundException is only
                    // printed, so the scan broadcast and the returned path still follow.
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        file.absolutePath, fileName, null
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://${file.absolutePath}"))
                )
                file.absolutePath
            }

            if (path.isNotEmpty()) {
                Logger.show(ResourceHelper.getFormattedString(R.string.save_path_toast, path))
            }
        }
    }
}
