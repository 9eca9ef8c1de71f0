/*
 * Shows one gift-panel tab as an inflated icon plus a red-dot badge, driven by a
 * GiftNormalTabItem. bind stores the item, dims the view to 0.4 alpha, sets the badge from a
 * boolean in KeyValueStore under the item's redDotKey, and loads the icon from tabUrl or, when
 * that is blank, from tabRes. Selecting a badge tab writes false under that key, so later binds
 * keep the badge hidden; reset empties the view so it can be bound again.
 */
package club.dratenia.mgvoice.gift.panel.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.giftclick.GiftNormalTabItem
import app.binding2.ImagePipelineInitializer
import storage.KeyValueStore
import app.common.resource.ResourceHelper
import app.chat.view.setInvisible
import app.chat.view.showView

class GiftTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_tab_view, this, true)
    }

    /**
     * Null until bind and again after reset.
     */
    var tabItem: GiftNormalTabItem? = null
        private set
    /**
     * The layout must already be inflated when these lookups run, which is why the init block
     * comes before them; declared above it, they would find nothing.
     */
    private val redDotView: View? = findViewById(R.id.view_tab_red_dot)
    private val iconView: BaseImageView? = findViewById(R.id.iv_tab_icon)

    fun bind(tab: GiftNormalTabItem) {
        val imageUrl = tab.tabUrl
        val redDotKey = tab.redDotKey
        tabItem = tab
        alpha = 0.4f
        // The stored value defaults to true, so a key never written shows the dot; only a stored
        // false, written by onSelectionChanged, hides it.
        if (tab.isNeedRedDot && !redDotKey.isBlank()) {
            val hasClick = KeyValueStore.getInstance("").getBoolean(redDotKey, true)
            if (!hasClick) {
                redDotView.setInvisible()
            } else {
                redDotView.showView()
            }
        } else {
            redDotView.setInvisible()
        }
        if (iconView != null) {
            if (!imageUrl.isBlank()) {
                // A remote icon is requested at qb_px_16 square, loaded progressively, and falls
                // back to ic_tab_gift on failure.
                val request = ImagePipelineInitializer.createViewUrlRequest(iconView, imageUrl)
                request.failureResId = R.drawable.ic_tab_gift
                request.progressive = true
                request.setSize(
                    ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16),
                    ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16)
                )
                request.load()
            } else {
                // With no URL, the local tabRes is loaded with the same size and fallback.
                val request = ImagePipelineInitializer.createViewRequest(tab.tabRes, iconView)
                request.failureResId = R.drawable.ic_tab_gift
                request.setSize(
                    ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16),
                    ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16)
                )
                request.load()
            }
        }
    }

    fun onSelectionChanged(isSelected: Boolean) {
        val curTab = tabItem ?: return
        alpha = 1.0f
        if (curTab.isNeedRedDot && isSelected) {
            if (redDotView != null) {
                redDotView.setInvisible()
            }
            // Persisting false here is what stops bind from showing this badge again.
            KeyValueStore.getInstance("").putBoolean(curTab.redDotKey, false)
        }
    }

    fun reset() {
        if (tabItem != null) {
            alpha = 0.4f
        }
        if (redDotView != null) {
            redDotView.setInvisible()
        }
        if (iconView != null) {
            iconView.setImageDrawable(null)
        }
        tabItem = null

    }

    /**
     * Returns -1 when no item is bound.
     */
    fun getPosition(): Int {
        val curTab = tabItem
        return if (curTab != null) {
            curTab.position
        } else -1
    }
}
