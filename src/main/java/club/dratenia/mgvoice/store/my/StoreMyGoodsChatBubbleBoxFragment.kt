/*
 * Chat-bubble page of the my-goods store. It fills a mock room message with the current user's
 * name, tags, avatar and dressed chat bubble, then swaps only the bubble as goods are selected.
 * Selecting an item previews its bubble, and deselecting restores the bubble from the user's
 * current chat box. An update or a purchase redraws the whole message from the user data. needFlip
 * is always set on a clone of the preview picture, never on the item's or the user's own object.
 */
package club.dratenia.mgvoice.store.my

import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView

import app.common.resource.ResourceHelper
import app.common.context.NameFormatter
import app.chat.view.isRtlLocale

import decoration.GridSpacingItemDecoration

class StoreMyGoodsChatBubbleBoxFragment : StoreBaseMyGoodsFragment() {

    private var btnDressUp: Button? = null
    private var tagViewRecycler: TagViewRecyclerView? = null
    private var avatarBoxView: AvatarBoxView? = null
    private var bubbleTextView: BubbleTextView? = null


    override fun onViewCreated(rootView: View) {
        btnDressUp = rootView.findViewById(R.id.btn_dress_up)
        // btnDressUp is set before super.onViewCreated. The three message views are looked up
        // after it and before refreshUserBubble reads them.
        super.onViewCreated(rootView);

        tagViewRecycler = rootView.findViewById(R.id.tag_view_recycler)
        avatarBoxView = rootView.findViewById(R.id.room_message_avatar_view)
        bubbleTextView = rootView.findViewById(R.id.room_message_text_view)

        //设置用户数据
        refreshUserBubble()
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_my_goods_chat_bubble_box
    }

    override fun getActionButton(): Button? {
        return btnDressUp
    }


    override fun getRecyclerView(): RecyclerView? {
        return view?.findViewById<RecyclerView>(R.id.rv_goods_list)?.apply {

            layoutManager = GridLayoutManager(this@StoreMyGoodsChatBubbleBoxFragment.context, 2)
            addItemDecoration(
                    GridSpacingItemDecoration(
                            2,
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15),
                            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_7),
                            true, true))
        }
    }

    override fun onGoodsUpdated(item: StoreGoodsDetail) {
        refreshUserBubble()
    }

    override fun onBuySuccess(item: StoreGoodsDetail) {
        refreshUserBubble()
    }

    override fun onGoodsSelected(
            adapter: StoreMyGoodsAdapter,
            view: View,
            item: StoreGoodsDetail,
            position: Int
    ) {
        //显示预览
        bubbleTextView?.run {
            // If the item has no previewPic, setBubble receives null.
            val previewPic = item.previewPic?.clone()
            previewPic?.run {
                this.needFlip = this.isRtlLocale()
            }
            setBubble(previewPic)
        }
    }

    override fun onGoodsDeselected(
            adapter: StoreMyGoodsAdapter,
            view: View,
            item: StoreGoodsDetail,
            position: Int
    ) {
        //显示用户自己当前装扮的气泡
        val user = UserCenterManager.getUser()
        user?.run {
            bubbleTextView?.run {
                setBubble(chatBox?.previewPic?.clone()?.apply {
                    this.needFlip = this.isRtlLocale()
                })
            }
        }
    }

    /**
     * Rebuilds the whole mock message from UserCenterManager.getUser(). It does nothing when there
     * is no user, and it skips each view that has not been found yet.
     */
    private fun refreshUserBubble() {
        //设置用户数据
        var user = UserCenterManager.getUser()

        user?.run {

            bubbleTextView?.run {
                //聊天框名称
                text = NameFormatter.format(user.name)
            }

            // Tags are added in a fixed order: all badges from badgeVIconsNew, then level, then
            // the noble icon if any, then the beauty-id tag, then showing medals, then the family
            // if any. setTags receives them in that order.
            val tags = ArrayList<TagBean>()
            //聊天框会显示全部的勋章信息
            val badges: List<UserBadge>? = user.badgeVIconsNew
            badges?.forEach {
                val tag = TagBean(4, TagBadgesBean(it))
                tags.add(tag)
            }
            tags.add(TagBean(11, PersonalLevel(level)))

            this.nobleIcon?.run {
                tags.add(TagBean(12, TagNobleBean(this)))
            }

            tags.add(
                    TagBean(
                            13,
                            TagUserBeautyBean(isBeautyId, isNobleBeautyId, 4)
                    )
            )

            this.showingMedal?.forEach {
                tags.add(TagBean(4, TagBadgesBean(UserBadge(it))))
            }

            family?.run {
                tags.add(TagBean(15, TagFamilyMedalBean(this)))
            }

            tagViewRecycler?.run {
                setTags(tags)
            }

            avatarBoxView?.run {
                bindUser(user)
            }

            // setDefaultBg runs before setBubble on every refresh.
            bubbleTextView?.run {
                setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_meesage_content))
            }

            bubbleTextView?.run {
                // With no chat box or no preview picture, setBubble receives null.
                setBubble(chatBox?.previewPic?.clone()?.apply {
                    this.needFlip = this.isRtlLocale()
                })
            }

        }

    }
}
