/*
 * Receives the result of parsing the family entrance SVGA. On success it loads the family avatar
 * and hands the bitmap, together with the parsed entity, to FamilyAnimBitmapHandler. On failure it
 * logs the file reference and resets the layout.
 */
package app.room.enteranim

import android.content.Context
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingFamilyAnimEnterLayout
import com.opensource.svgaplayer.SVGAParser
import kotlin.jvm.internal.Ref
import stat.SvgaErrorLogger
import com.opensource.svgaplayer.SVGAVideoEntity

class FamilyAnimLoadCallback(
    private val context: Context,
    private val fileRef: Ref.ObjectRef<String>,
    private val layout: ComingFamilyAnimEnterLayout,
    private val message: RoomFamilyAnimMessageData,
) : SVGAParser.ParseCompletion {

    override fun onComplete(svga: SVGAVideoEntity) {
        layout.enterAnimConfig.loadAvatar(
            message.familyAvatar,
            FamilyAnimBitmapHandler(layout, svga, message)
        )
    }

    override fun onError() {
        // The reference is read at error time, so the log shows whatever URL or path the shared
        // box holds then.
        SvgaErrorLogger.log(context, fileRef.element)
        layout.resetAnim()
    }
}
