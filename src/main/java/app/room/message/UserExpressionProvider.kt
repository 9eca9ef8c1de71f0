/*
 * Binds an animated expression row. The static image is loaded from the expression's image URL on
 * every bind. The SVGA animation plays from a locally stored file once per message, on the first
 * bind that finds the file, and SvgaCallbackAdapter is given the static view. After that, binds of
 * the same message show only the static image.
 */
package app.room.message

import android.view.View
import app.binding2.ImagePipelineInitializer
import app.chat.helper.NoOpClickListener
import app.common2.RoomMessageProvider
import app.expression.ExpressionManager
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage
import com.chad.library.adapter.base.BaseViewHolder

class UserExpressionProvider(adapter: RoomMemberCallback?, layoutRes: Int, layoutId: Int) :
    RoomMessageProvider(adapter, layoutRes, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        // Throws ClassCastException for any other holder type; a null item binds nothing.
        val baseViewHolder = helper as LifecycleViewHolder
        val expressionMessage = item as RoomDynamicExpressionMessage?
        expressionMessage?.let {
            val socketUser = it.content?.fromUser
            socketUser?.let { user ->
                bindUser(baseViewHolder, user)
            }
            val staticView = baseViewHolder.getView<BaseImageView>(R.id.room_message_static_view)
            val gifView = baseViewHolder.getView<CommonSVGAView>(R.id.room_message_expression_view)
            gifView.restoreOnAttach = false
            staticView?.setOnClickListener(NoOpClickListener())
            gifView.setOnClickListener(NoOpClickListener())
            val expressionBean = it.content
            // Without resource data neither image is loaded and both views keep their previous
            // visibility.
            expressionBean?.mExpressionResData?.let { data ->
                val processor = ImagePipelineInitializer.createViewUrlRequest(staticView, data.image)
                processor.load()
                // Plays once per message. isPlayed is set only after a local path is found. If the
                // path is null, the static image is shown and the next bind tries again.
                if (!it.isPlayed) {
                    // The local file is looked up by both the expression id and its version.
                    val path = ExpressionManager.getExpressionPath(
                        data.id, data.version
                    )
                    if (path != null) {
                        gifView.visibility = View.VISIBLE
                        // One loop, so the animation plays a single time.
                        gifView.loops = 1
                        gifView.listener = SvgaCallbackAdapter(staticView)
                        gifView.loadUrl(path)
                        it.isPlayed = true
                        staticView.visibility = View.INVISIBLE
                    } else {
                        gifView.visibility = View.INVISIBLE
                        staticView.visibility = View.VISIBLE
                    }
                } else {
                    // Already played: only the static image is shown.
                    gifView.visibility = View.INVISIBLE
                    staticView.visibility = View.VISIBLE
                }
            }
        }
    }


}
