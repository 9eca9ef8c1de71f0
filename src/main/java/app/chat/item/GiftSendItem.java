/*
 * Renders a gift the current user sent in a chat: the right-side avatar, the gift image and
 * amount, and a send-state indicator. convert binds the avatar first. Gift content is bound only
 * when the message data is an IMChatGift. Last, convert binds the state view and registers it as a
 * clickable child, so the adapter receives taps on it.
 */
package app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.ImagePipelineInitializer;
import app.gift2.ChannelGiftConfigKt;
import app.gift2.GiftConfigManager;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.m_message.message.IMChatGift;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import club.dratenia.mgvoice.m_message.ui.widget.MessageStatesView;

public final class GiftSendItem extends BaseMessageProvider {
    @Override
    public final void convert(IMViewHolder helper, IMChatMessage data, int position) {
        super.convert(helper, data, position);
        if (!(helper == null || data == null)) {
            // The avatar always shows the logged-in user from UserCenterManager, not a user read
            // from the message, and tapping it opens that user's home page.
            AvatarBoxView avatarView = (AvatarBoxView) helper.getView(R.id.chat_avatar_right);
            if (avatarView != null) {
                avatarView.bindUser(UserCenterManager.getUser(), 0, 0);
                avatarView.setOnClickListener(new UserHomeClickListener());
            }
            IMData imData = data.getData();
            IMChatGift iMChatGift = null;
            if (imData instanceof IMChatGift) {
                iMChatGift = (IMChatGift) imData;
            }
            if (iMChatGift != null) {
                BaseMessageProvider.bindTime(helper, data);
                BaseImageView baseImageView = (BaseImageView) helper.getView(R.id.chat_gift_img);
                TextView textView = (TextView) helper.getView(R.id.chat_gift_num);
                GiftConfigManager resolveChannel = ChannelGiftConfigKt.resolveChannel("im");
                GiftResBean giftResBean = iMChatGift.getGiftResBean();
                Integer amount = null;
                // A missing GiftResBean gives a null image name; the image load still runs rather
                // than being skipped.
                String image = giftResBean != null ? giftResBean.getImage() : null;
                // As in the recommendation row, this dereference fails fast when no config is
                // resolved for "im".
                resolveChannel.getClass();
                ImagePipelineInitializer.createViewUrlRequest(baseImageView, GiftConfigManager.translateGiftName(image)).load();
                SendInfo sendInfo = iMChatGift.getSendInfo();
                if (sendInfo != null) {
                    amount = Integer.valueOf(sendInfo.getGiftAmount());
                }
                // The count comes from SendInfo's gift amount; for example, an amount of 3 shows
                // "X3".
                textView.setText("X" + amount);
            }
            // Registered whether or not the gift data was present, so the adapter's child-click
            // handling always receives taps on the state view.
            helper.addOnClickListener(R.id.gift_content_send_states_right);
            MessageStatesView sendState = (MessageStatesView) helper.getView(R.id.gift_content_send_states_right);
            if (sendState != null) {
                // State 1 shows loading. State 5 hides all states and then shows only the fail
                // icon. Any other value hides everything. hideStates must run before the fail icon
                // is shown, or it would hide that icon again.
                int state = data.getState();
                if (state == 1) {
                    sendState.showLoading();
                } else if (state != 5) {
                    sendState.hideStates();
                } else {
                    sendState.hideStates();
                    ImageView imageView = sendState.failIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public final int layout() {
        return R.layout.layout_gift_send_in_chat;
    }

    @Override
    public final int viewType() {
        // 13 marks this row type and keeps it apart from the recommendation row's 15.
        return 13;
    }
}
