/*
 * Shows a family recall message in one of two layouts from a single inflated binding: an expanded
 * card (state 1) and a folded one-line bar (state 2). bindExpandedView and bindFoldedView each
 * check the bean, record the state, show one section while hiding the other, and re-attach the
 * click handlers. A bean that fails the check detaches the view instead. The view handles its own
 * touches, and an upward swipe on the expanded card rebinds it folded from recallMessage. Its
 * coroutine context comes from a MainScope that it owns.
 */
package club.dratenia.mgvoice.m_room.room.family.recall.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean
import club.dratenia.mgvoice.m_room.databinding.ViewFamilyRecallReceiverLayoutBinding
import club.dratenia.mgvoice.m_room.room.settings.CallbackClickListener

import app.chat.view.enableMarquee
import app.chat.view.setGone
import app.chat.view.showView

import app.binding2.ImagePipelineInitializer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import family.recall.RecallClickAction
import family.recall.RecallDetailClick
import family.recall.TouchSlopProvider
import family.recall.ViewClickAction

import app.image.StringFormatter

import kotlin.coroutines.CoroutineContext

/**
 * 家族召回消息的接收View
 */
class FamilyRecallReceiverView(context: Context) : ConstraintLayout(context, null, 0), View.OnTouchListener,
    CoroutineScope {

    private val binding: ViewFamilyRecallReceiverLayoutBinding? =
        ViewFamilyRecallReceiverLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the swipe-to-fold path in onTouch reads this. If it is null or invalid at that point,
     * the swipe removes the view instead of folding it.
     */
    @JvmField var recallMessage: FamilyRecallMessageBean? = null
    private val scope: CoroutineScope = MainScope()
    private var touchStartY = 0f
    /**
     * The smallest upward travel, in pixels, that counts as a swipe. It is computed once from the
     * TouchSlopProvider function on the first touch-up.
     */
    private val touchSlop: Int by lazy(TouchSlopProvider(context) as () -> Int)

    companion object {
        const val DEFAULT_STATE = 0
    }

    //1 展开，2 收起
    private var viewState = 1

    /**
     * Delegates to the private MainScope, so coroutines launched on this view run on the main
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        setBackgroundResource(R.drawable.room_family_recall_receiver_bg_shape)
        setOnTouchListener(this)
    }

    /**
     * 从父布局移除
     */
    fun removeFromParent() {
        // Hides the view first, then detaches it only when the parent is a ViewGroup. A view with
        // no parent is only hidden.
        setGone()
        parent?.let {
            val parent = it as? ViewGroup
            parent?.removeView(this)
        }
    }

    /**
     * 绑定展开状态的view
     */
    fun bindExpandedView(messageBean: FamilyRecallMessageBean?) {
        // A null bean, or valid() returning anything but true, removes the view from the layout
        // instead of binding it.
        if (messageBean?.valid() != true) {
            removeFromParent()
            return
        }
        viewState = 1
        // From here the bean is non-null. family and room are still dereferenced with !! below, so
        // a bean that passes valid() without them throws.
        messageBean!!
        binding?.let { bindng ->
            bindng.clFamilyExpand?.showView()
            bindng.llFamilyFold?.setGone()
            bindng.tvFamilyTitle?.text = StringFormatter.format(
                R.string.room_family_recall_receiver_title, messageBean.family!!.name
            )
            bindng.tvUserNameFamily?.text = messageBean.recaller?.name ?: ""
            bindng.tvRoomDescFamily?.text = StringFormatter.format(
                R.string.room_family_recall_receiver_desc, messageBean.room!!.nick
            )
            bindng.tvRecallInfoFamily?.text = messageBean.recallReason

            bindng.ivGoFamily?.let { imageView ->
                ImagePipelineInitializer.createViewRequest(
                    R.drawable.ic_family_recall_go,
                    imageView
                ).load()
            }
            bindng.avatarViewFamily?.let { avatarBoxView ->
                avatarBoxView.bindUser(messageBean.recaller)
                avatarBoxView.setTopLevel(-1)
            }

            // Listeners are set on every bind, so each one captures the bean currently shown.
            bindng.ivGoFamily?.setOnClickListener(
                RecallClickAction(
                    messageBean,
                    0,
                    this
                )
            )
            bindng.flFamilyRecallFold?.setOnClickListener(ViewClickAction(this, messageBean, 0))
        }
    }

    /**
     * 绑定收起状态的view
     */
    fun bindFoldedView(messageBean: FamilyRecallMessageBean?) {
        if (messageBean?.valid() != true) {
            removeFromParent()
            return
        }
        viewState = 2
        messageBean!!
        binding?.let { bindng ->
            bindng.clFamilyExpand?.setGone()
            bindng.llFamilyFold?.showView()

            // The bean builds the fold text from the recaller name, which is empty when unknown.
            // enableMarquee lets a long line scroll instead of being cut off.
            bindng.tvFamilyRecallFoldTitle?.text =
                messageBean.getFamilyRecallReceiverFoldDesc(messageBean.recaller?.name?:"")
            bindng.tvFamilyRecallFoldTitle?.enableMarquee()

            bindng.flFamilyRecallClose?.setOnClickListener(CallbackClickListener(this,1))

            bindng.flFamilyRecallExpand?.setOnClickListener(
                RecallDetailClick(
                    this,
                    messageBean
                )
            )
        }
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns true for every event, so the view keeps the whole gesture. Claiming ACTION_DOWN
        // is what lets ACTION_UP reach this listener.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                val y = event.y
                // This is true only when the finger ends at least touchSlop above where it
                // started. For example, down at y 300 and up at y 240 with a slop of 16 gives 60
                // >= 16, so the card folds.
                if ((touchStartY - y) >= touchSlop) {

                    // Only an expanded card folds on a swipe. A folded bar ignores it.
                    if (viewState == 1) {
                        if (viewState == 1) {
                            bindFoldedView(recallMessage)
                        }else{
                            bindExpandedView(recallMessage)
                        }
                    }
                }
                return true
            }
        }
        return true
    }
}
