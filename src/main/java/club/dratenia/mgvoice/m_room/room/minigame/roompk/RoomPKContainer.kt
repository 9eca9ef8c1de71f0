/*
 * Draws a room-PK scoreboard with both rooms' covers, titles and IDs, a coin progress bar, three
 * top-contributor avatars per side and floating "+N" score tips. Assigning roomPK repaints the
 * room info and the bar in one step. The constructor inflates the layout into this view, collects
 * the avatar slots, mirrors artwork for right-to-left locales and wires click handlers.
 * showScoreTip adds a tip over the bar and posts a PkWaitTextAnimator, and TipRemoveListener
 * removes the tip when its animation ends.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.helper.ContainerClickListener
import app.chat.helper.GroupClickListener
import app.chat.view.isRtlLocale
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.common.setClickListenerOnReferencedViews
import app.binding2.ImagePipelineInitializer
import app.image.EventBus
import app.fenrilia.listeners.PKFinishListener
import app.fenrilia.listeners.PKRankClickHandler
import app.fenrilia.listeners.PkRoomNavigateListener
import app.fenrilia.listeners.PkWaitTextAnimator
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.databinding.RoomGamePkBinding
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import color.ColorResolver
import io.reactivex.disposables.Disposable
import app.image.DpConverter as DensityUtils

class RoomPKContainer: ConstraintLayout {

    private var avatarLoader : Disposable? = null

    private val binding: RoomGamePkBinding

    private var minePoints: Int = 0

    private var otherPoints: Int = 0

    /**
     * A null value clears the titles, passes empty strings for the icons and IDs, and gives the
     * bar null scores.
     */
    var roomPK : RoomPK? = null
        set(value) {
            field = value
            // Each side shows its room's cover, title and ID, and the bar both rooms' coins
            val mine = value?.getThisRoom()
            val other = value?.getOtherRoom()
            ImagePipelineInitializer.createViewUrlRequest(binding.ivRoomMine, mine?.icon ?: "").load()
            ImagePipelineInitializer.createViewUrlRequest(binding.ivRoomOther, other?.icon ?: "").load()
            binding.tvRoomMineTitle.text = mine?.nick
            binding.tvRoomMineId.text = ResourceHelper.getFormattedString(R.string.id_prefix, mine?.show_id ?: "")
            binding.tvRoomOtherTitle.text = other?.nick
            binding.tvRoomOtherId.text = ResourceHelper.getFormattedString(R.string.id_prefix, other?.show_id ?: "")
            binding.progress.setScores(value?.getMineProgress()?.pkCoin, value?.getOtherProgress()?.pkCoin)
        }

    /**
     * Filled in the constructor in slot order, so index 0 is userMine1 and index 2 is userMine3;
     * otherTopUserAvatars holds userOther1 to userOther3 the same way.
     */
    var mineTopUserAvatars: ArrayList<BaseImageView> = arrayListOf()

    var otherTopUserAvatars: ArrayList<BaseImageView> = arrayListOf()


    companion object{
        const val DEFAULT_PROGRESS = 0
    }

    var onPKFinishListener: PKFinishListener? = null

    /**
     * The only constructor takes an AttributeSet, so the view is built from XML or with explicit
     * attributes, with default style 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0){
        // Being clickable makes the panel consume touches instead of letting them reach views
        // beneath it.
        isClickable = true
        binding = RoomGamePkBinding.inflate(LayoutInflater.from(context), this)

        mineTopUserAvatars.add(binding.userMine1)
        mineTopUserAvatars.add(binding.userMine2)
        mineTopUserAvatars.add(binding.userMine3)

        otherTopUserAvatars.add(binding.userOther1)
        otherTopUserAvatars.add(binding.userOther2)
        otherTopUserAvatars.add(binding.userOther3)

        // A scaleX of -1 flips these images horizontally so the red, blue and wait-time artwork
        // faces the right way in right-to-left layouts.
        if (isRtlLocale()){
            binding.ivRedPart?.scaleX = -1f
            binding.ivBluePart?.scaleX = -1f
            binding.ivWaitTimeBG?.scaleX = -1f
        }
        
        binding?.userMineGroup?.let {
            // Any view referenced by the group triggers the handler; the mine side passes 0 and
            // the other side passes 1 to its listener.
            it.setClickListenerOnReferencedViews(PKRankClickHandler(this@RoomPKContainer, 0))
        }
        binding?.userOtherGroup?.let {
            it.setClickListenerOnReferencedViews(GroupClickListener(this@RoomPKContainer, 1))
        }
        binding?.ivDesc?.setOnClickListener(PkRoomNavigateListener())
        binding?.ivGameMini?.setOnClickListener(ContainerClickListener(this@RoomPKContainer, 1))
    }

    fun showScoreTip(score: Int, isMinePoints: Boolean){
        // Scores of 0 or less show nothing, and the method also returns early when the progress
        // bar reports no position.
        if (score > 0){
            var progressPosition = binding.progress?.getProgressPosition()?:return
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setTextColor(
                ColorResolver.getColor(
                    AppContextHolder.context,
                    R.color.common_yellow_1
                )
            )
            // 加+号
            val strContent = if (textView.isRtlLocale()) "$score+" else "+$score"
            textView.text = strContent
            val strWidth = textView.paint.measureText(textView.text.toString())//文本内容宽度
            val textLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textLayoutParams.bottomMargin = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_6)
            if (isMinePoints){
                // The tip sits at the bottom of the bar on its own side, inset by the bar's text
                // padding, or by 10 dp when none is available.
                textLayoutParams.marginStart = binding.progress?.textPadding ?: DensityUtils.dpToPx(10)
                textLayoutParams.gravity = Gravity.START or Gravity.BOTTOM
            }else{
                textLayoutParams.marginEnd = binding.progress?.textPadding ?: DensityUtils.dpToPx(10)
                textLayoutParams.gravity = Gravity.END or Gravity.BOTTOM
            }
            textView.layoutParams = textLayoutParams
            binding.progressTips?.addView(textView)

            EventBus.post(PkWaitTextAnimator(textView, this))
        }

    }

    /**
     * Nested rather than inner, so the container is passed in, yet it can reach the private
     * binding because it is declared inside the class. Animator.cancel also calls onAnimationEnd,
     * so a cancelled tip is removed too.
     */
    class TipRemoveListener(private val view: TextView, private val container: RoomPKContainer) : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            container.binding?.progressTips?.removeView(view)
        }
    }

}
