package app.room.enteranim

import android.content.Context
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingFamilyAnimEnterLayout
import com.opensource.svgaplayer.b_2
import kotlin.jvm.internal.Ref
import stat.SvgaErrorLogger
import svga.SvgaSource

class FamilyAnimLoadCallback(
    private val context: Context,
    private val fileRef: Ref.ObjectRef<String>,
    private val layout: ComingFamilyAnimEnterLayout,
    private val message: RoomFamilyAnimMessageData,
) : b_2.b_3 {

    /**
     * On a successful parse, the family avatar is loaded first. Playback starts only once its
     * bitmap arrives.
     */
    override fun b(svga: SvgaSource) {
        layout.enterAnimConfig.loadAvatar(
            message.familyAvatar,
            FamilyAnimBitmapHandler(layout, svga, message)
        )
    }

    /**
     * On load failure, logs the file reference, then resets the layout.
     */
    override fun a() {
        SvgaErrorLogger.log(context, fileRef.element)
        layout.resetAnim()
    }
}
