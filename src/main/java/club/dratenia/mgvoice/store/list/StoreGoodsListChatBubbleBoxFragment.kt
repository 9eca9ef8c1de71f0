/*
 * Previews chat-bubble goods inside a mock room message built from the current user's name,
 * avatar, tag row and current chat box. Selecting a goods item swaps in that goods' bubble;
 * unselecting restores the user's own. Every bubble passed to the view is a clone with its flip
 * flag set for the text direction, so neither the user's nor the goods' model objects are mutated.
 * User changes are observed through the view lifecycle.
 */
package club.dratenia.mgvoice.store.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import app.common.context.NameFormatter
import decoration.GridSpacingItemDecoration
import app.chat.view.isRtlLocale
import app.store.listing.ResultObserver
import app.common.resource.ResourceHelper
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean

class StoreGoodsListChatBubbleBoxFragment : StoreBaseGoodsListFragment() {
    @JvmField
    var bubbleView: BubbleTextView? = null

    override fun getLayoutId(): Int = R.layout.store_fragment_goods_list_chat_bubble

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        bubbleView = view.findViewById(R.id.room_message_text_view)

        // With no current user, the mock message is left unfilled, and only the observer below is
        // attached.
        UserCenterManager.getUser()?.let {
            bubbleView?.text = NameFormatter.format(it.name)

            // Tags are appended in a fixed order and shown in that order: new-style badges, level,
            // noble icon if any, beauty id, showing medals, then family medal if any.
            val listTagBean = arrayListOf<TagBean>()
            it.badgeVIconsNew?.forEach {
                listTagBean.add(TagBean(4, TagBadgesBean(it)))
            }

            listTagBean.add(TagBean(11, PersonalLevel(it.level)))

            it.nobleIcon?.let { nobleIcon ->
                listTagBean.add(TagBean(12, TagNobleBean(nobleIcon)))
            }

            listTagBean.add(TagBean(13, TagUserBeautyBean(it.isBeautyId, it.isNobleBeautyId, 4)))

            it.showingMedal?.forEach {
                // Showing medals are wrapped in UserBadge so they reuse the same badge tag type as
                // the new-style badges.
                listTagBean.add(TagBean(4, TagBadgesBean(UserBadge(it))))
            }

            it.family?.let { family ->
                listTagBean.add(TagBean(15, TagFamilyMedalBean(family)))
            }

            view.findViewById<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(listTagBean)
            view.findViewById<AvatarBoxView>(R.id.room_message_avatar_view).bindUser(it)

            // The default background is set before the bubble, and the default text colour is set
            // to white after it.
            bubbleView?.setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_meesage_content))
            // Cloning before setting needFlip keeps the flag off the user's stored chat box
            // preview. A user without a chat box passes null to setBubble.
            bubbleView?.setBubble(it.chatBox?.previewPic?.clone()?.apply {
                needFlip = isRtlLocale()
            })

            bubbleView?.setDefaultTextColor(ColorStateList.valueOf(Color.WHITE))

        }

        // The observer is scoped to the view lifecycle, so it stops with the view.
        UserCenterManager.getLiveData()?.observe(viewLifecycleOwner, ResultObserver(this, 0))
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null until the view exists. Unlike the avatar-box fragment, it keeps no
        // reference to the list.
        return view?.findViewById<RecyclerView>(R.id.rv_goods_list)?.apply {
            layoutManager = GridLayoutManager(this@StoreGoodsListChatBubbleBoxFragment.context, 2)
        }?.apply {
            val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
            addItemDecoration(GridSpacingItemDecoration(2, spacing, spacing, includeEdge = true, needSetDragBackground = true))
        }
    }

    override fun onGoodsSelected(adapter: StoreGoodsListAdapter, view: View?, detail: StoreGoodsDetail, position: Int) {
        // The goods preview is cloned for the same reason as the user's bubble, so the list item's
        // own previewPic keeps its flip flag.
        bubbleView?.setBubble(detail.previewPic?.clone()?.apply {
            needFlip = isRtlLocale()
        })
    }

    override fun onGoodsUnselected(adapter: StoreGoodsListAdapter, view: View?, detail: StoreGoodsDetail, position: Int) {
        // Unselecting restores the user's current chat box; if there is no current user, the
        // bubble keeps showing the unselected goods.
        UserCenterManager.getUser()?.let {
            bubbleView?.setBubble(it?.chatBox?.previewPic?.clone()?.apply {
                needFlip = isRtlLocale()
            })
        }
    }
}
