/*
 * Binds a user-card message. It rounds the card, caches the card's user under the contact id if
 * missing, then binds the avatar and card view; an ObservableUser is observed so the card follows
 * later changes. The follow button is first set gone, then configured in a coroutine on the
 * holder's lifecycle scope with the relation bean from UserCenterManager; on a miss, a blank bean
 * is created, registered and refreshed. The companion followStat sends the follow request and
 * reports a follow event only when it succeeds.
 */
package app.chat.item

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.user.UserCache
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.common.fragment.FragmentUtils
import app.image.DpConverter
import app.util.ItemViewUtils
import app.net.followUser
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RelationLiveBean
import club.dratenia.mgvoice.core.model.update
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.FollowButton
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMUserCard
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox
import club.dratenia.mgvoice.m_message.ui.widget.UserCardView
import club.dratenia.mgvoice.m_room.room.settings.SettingsClickHandler
import club.dratenia.mgvoice.m_room.room.settings.UserCardClickListener
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class UserCardProvider : BaseMessageProvider() {
    override fun layout(): Int {
        return R.layout.layout_im_user_card
    }

    override fun viewType(): Int {
        return 16
    }

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        if (holder == null || item == null) return
        bindTime(holder, item)
        holder.getView<View>(R.id.card_container)?.let { cardView ->

            val cardRadius: Int = DpConverter.dpToPx(12)
            // The corner radius is 12 dp converted to pixels, so the rounding matches screen
            // density.
            clipToRoundedOutline(
                cardRadius,
                cardView
            )
        }

        (item.data as IMUserCard).let {
            it.user?.let { userCard ->
                holder.getView<View>(R.id.card_container)?.setOnClickListener(
                    UserCardClickListener(userCard, 1)
                )
                //缓存不存在时
                val cachedUser = if (UserCache.isCached(item.contactId)) {
                    UserCache.getCachedUser(item.contactId)
                } else {
                    UserCache.cacheUser(userCard, item.contactId)
                    UserCache.getCachedUser(item.contactId)

                }

                cachedUser?.let { im ->

                    holder.getView<IMAvatarBox>(R.id.chat_avatar_left)?.apply {
                        this.bindUser(im)
                        this.setOnClickListener(
                            SettingsClickHandler(userCard, 1)
                        )
                    }
                    // The same card_container view is fetched again, this time typed as
                    // UserCardView, so it can take a user or an observer.
                    holder.getView<UserCardView>(R.id.card_container)?.let { cardView ->
                        if (im is ObservableUser) {
                            val observer = cardView.userObserver
                            // Before the card view's single observer is attached to the new user,
                            // it is detached from the previous user, so a recycled view stops
                            // following the old one. When the user is unchanged, observeForever is
                            // simply called again with the same observer.
                            if (cardView.user != im) {
                                cardView.user?.removeObserver(observer)
                            }
                            im.observeForever(observer)
                            cardView.user = im
                        } else {
                            cardView.bindUser(im)
                        }
                    }
                }
            }
        }

        (item.data as IMUserCard).let { im ->
            im.user?.let { userBean ->
                holder.getView<FollowButton>(R.id.user_card_follow)?.let { followBtn ->
                    followBtn.setGone()

                    // getRelation is a suspend call, so the bean, state and click listener are set
                    // only after it returns, within the holder's lifecycle scope.
                    holder.lifecycleScope.launch {
                        var bleanFromCache: RelationLiveBean? =
                            UserCenterManager.getRelation(userBean.id)
                        // On a miss, a blank bean for the pair of current user id and card user id
                        // is put into UserCenterManager before it is updated. Later binds for the
                        // same user then find it instead of creating another.
                        if (null == bleanFromCache) {
                            bleanFromCache =
                                RelationLiveBean()
                            bleanFromCache.init(UserCenterManager.getId(), userBean.id)
                            bleanFromCache.isBlank = true
                            UserCenterManager.putRelation(userBean.id, bleanFromCache)
                            // The refresh runs in the item view's own lifecycle scope, as found by
                            // ItemViewUtils, not in the scope of this coroutine.
                            bleanFromCache.update(ItemViewUtils.findLifecycleScope(holder.itemView))
                        }

                        // The button observes its bean while attached; the state is shown now too.
                        followBtn.bean = bleanFromCache
                        // is_follow is nullable, and null is shown as not followed.
                        followBtn.updateState(bleanFromCache.is_follow == true)

                        // Clicks go to ActionClickListener, built with the card's user and 0.
                        followBtn.setOnClickListener(
                            ActionClickListener(userBean, 0)
                        )
                    }


                }
            }
        }


    }


    companion object {
        // 关注用户，成功后上报关注事件，失败时处理错误
        suspend fun followStat(user: User, v: View) {
            // followUser is a suspend request. On failure the error is handled against the
            // activity found from the clicked view, and no stat event is sent.
            val userId = user.id
            val response = followUser(userId)
            if (!response.isSuccessFulAndDataNotNull()) {
                response.handleError(FragmentUtils.findActivity(v))
                return
            }
            // The three fields describe a follow of the card's user from the IM info card scene,
            // and the LinkedHashMap keeps them in insertion order.
            val builder = LinkedHashMap<String, Any?>()
            builder["torririx_operateType_var"] = "follow"
            builder["torririx_beUserId_var"] = user.id
            builder["torririx_followScene_var"] = "imInfoCard"
            SalamStatManager.getInstance().statEvent(
                "torririx_followOperate",
                builder
            )
        }
    }
}
