/*
 * Draws the expression panel's tab strip. Each row shows a selection marker only when its position
 * equals selectedIndex, plus a preview picked from the tab's icon or its first item. When no image
 * is found, the tab title is shown as text instead. onBindViewHolder first reduces the tab to an
 * ExpressionTabImage and then applies that choice to the holder's views, loading images through
 * ImagePipelineInitializer. tabs and selectedIndex are plain fields with no setters, so changing
 * them does not redraw any row until the adapter is notified.
 */
package expression

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import app.binding2.ImagePipelineInitializer
import app.chat.view.setGone
import app.chat.view.showView

class ExpressionTabAdapter(@JvmField val callback: SwitchCallback) : RecyclerView.Adapter<ExpressionTabAdapter.TabViewHolder>() {

    var tabs: List<ExpressionTab2> = emptyList()

    var selectedIndex = 0

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val data = tabs[position]

        // Holders are recycled, so the marker must be set both ways on every bind, or a previously
        // selected row would keep it.
        holder.selectedView.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE

        val items = data.items

        val tabImage: ExpressionTabImage = when {
            // A non-blank tab icon wins over anything the items offer.
            !data.icon.isNullOrBlank() -> {
                ExpressionTabImage.Url(data.icon)
            }
            items.isEmpty() -> {
                ExpressionTabImage.Empty
            }
            else -> {
                // Only the first item decides the preview. For example, a MiniGameModel with a
                // null cover and pic "x" yields Url("x").
                when (val cell = items.firstOrNull()) {
                    null -> ExpressionTabImage.Empty
                    is MiniGameModel -> {
                        // A null cover counts as 0, which means no drawable, so pic is tried next.
                        // A non-zero cover is used even when pic is also set.
                        val cover = cell.cover ?: 0
                        when {
                            cover != 0 -> ExpressionTabImage.Res(cover)
                            !cell.pic.isNullOrBlank() -> ExpressionTabImage.Url(cell.pic!!)
                            else -> ExpressionTabImage.Empty
                        }
                    }
                    is ExpressionResData -> {
                        val image = cell.image
                        when {
                            !image.isNullOrBlank() -> ExpressionTabImage.Url(image)
                            else -> ExpressionTabImage.Empty
                        }
                    }
                    else -> ExpressionTabImage.Empty
                }
            }
        }

        // used as an expression so that the when stays exhaustive
        when (tabImage) {
            is ExpressionTabImage.Url -> {
                // Both image branches show the preview and hide the fallback, undoing whatever a
                // recycled holder showed before.
                holder.previewView.showView()
                holder.fallbackView.setGone()
                ImagePipelineInitializer.createViewUrlRequest(holder.previewView, tabImage.value).load()
            }
            is ExpressionTabImage.Res -> {
                holder.previewView.showView()
                holder.fallbackView.setGone()
                ImagePipelineInitializer.createViewRequest(tabImage.drawableId, holder.previewView).load()
            }
            // Only this branch writes the fallback text, so it is visible just when there is no
            // image.
            ExpressionTabImage.Empty -> {
                holder.previewView.setGone()
                holder.fallbackView.showView()
                holder.fallbackView.text = data.title
            }
        }.run { }

        // A new listener is attached on each bind, capturing this adapter and the position as it
        // was at bind time.
        holder.itemView.setOnClickListener(ExpressionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return TabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_expression_sticker_tab, parent, false))
    }

    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectedView = view.findViewById<View>(R.id.v_expression_sticker_tab_selected)
        val previewView = view.findViewById<BaseImageView>(R.id.iv_expression_sticker_tab_preview)
        val fallbackView = view.findViewById<TextView>(R.id.tv_expression_sticker_tab_fallback)
    }
}
