/*
 * Shows a row of up to three recommended-user cards on a light grey background, with a change
 * control that asks for a new set of users. The cards come from the inflated layout and are kept
 * in a list in on-screen order, which bindUsers fills from a user list. A refresh runs as a
 * coroutine in the caller's lifecycle scope, and a newer refresh cancels one still running. While
 * attached to a window, the container observes a shared recommendation LiveData.
 */
package club.dratenia.mgvoice.m_message.ui.widget.recommend

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import app.chat.view.cancelActiveJob
import app.common.setClickListenerOnReferencedViews
import app.recommend.changeFollowUsers
import app.recommend.RecommendListObserver
import app.recommend.RotationAnimatorListener
import app.ui.handlers.MixedClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import club.dratenia.mgvoice.m_message.model.RecommendUser
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.image.DpConverter as DensityUtils
import kotlinx.coroutines.Job

class IMFollowRecommendContainer(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    var job: Job? = null
    val changeView: View?
    var recommendItem1: IMRecommendItem? = null
    var recommendItem2: IMRecommendItem? = null
    var recommendItem3: IMRecommendItem? = null
    var isAnimating = false

    /**
     * Holds only the cards found in the layout, in the order recommend_1, recommend_2,
     * recommend_3, and bindUsers relies on this order.
     */
    val items = ArrayList<IMRecommendItem>()
    /**
     * Runs from 0 to 1 linearly and restarts forever, and its update listener is given this
     * container; this class builds it but never starts it.
     */
    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener(RotationAnimatorListener(this@IMFollowRecommendContainer))
    }
    private val recommendListObserver = RecommendListObserver(this)

    companion object {
        const val NONE = 0
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.message_recommend_container, this, true)

        findViewById<Group>(R.id.gp_change).setClickListenerOnReferencedViews(
            MixedClickListener(this, 1)
        )

        changeView = findViewById(R.id.iv_change)
        recommendItem1 = findViewById(R.id.recommend_1)
        recommendItem1?.let {
            items.add(it)
        }
        recommendItem2 = findViewById(R.id.recommend_2)
        recommendItem2?.let {
            items.add(it)
        }

        recommendItem3 = findViewById(R.id.recommend_3)
        recommendItem3?.let {
            items.add(it)
        }

        setBackgroundColor(Color.parseColor("#F3F4F5"))
        setPadding(0, 0, 0, DensityUtils.dpToPx(15f))
    }

    fun changeFollowUsers(lifecycleOwner: LifecycleOwner?, auto: Boolean) {
        // Cancel the previous request unless it has already been cancelled
        job?.let {
            if (!it.isCancelled) {
                job?.let { activeJob -> activeJob.cancelActiveJob() }
                job = null
            }
        }

        // With no lifecycle owner, no request starts and job becomes null. The coroutine passes
        // this container and the auto flag on, and it ends with the owner's lifecycle scope.
        job = lifecycleOwner?.lifecycleScope?.launch { changeFollowUsers(this@IMFollowRecommendContainer, auto) }

    }

    fun bindUsers(list: List<RecommendUser>?) {
        // A null list, or one with fewer users than cards, leaves every card unchanged, and extra
        // users are ignored. With three cards, a list of five binds the first three at positions
        // 1, 2 and 3, while a list of two binds nothing.
        if (list == null || list.size < items.size) return

        for ((index, value) in items.withIndex()) {
            value.bind(list[index])
            value.position = index + 1
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        IMRecommendPlaceHolder.recommendListLiveData.observeForever(recommendListObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Undoes the observeForever call in onAttachedToWindow. Without it the LiveData would keep
        // the observer, and the view it was made with, alive after detach.
        IMRecommendPlaceHolder.recommendListLiveData.removeObserver(recommendListObserver)
    }
}
