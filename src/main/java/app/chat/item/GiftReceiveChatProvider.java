/*
 * Binds received-gift chat messages, with data of type IMChatGift, into a layout showing the
 * sender's avatar, the gift image and the amount. The avatar follows the user cached under the
 * message's contact id, and tapping it opens that contact's home page through
 * ChatUserClickListener. The image URL comes from the gift resource, passed through
 * GiftConfigManager.translateGiftName before loading.
 */
package app.chat.item;

import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo;
import club.dratenia.mgvoice.m_message.message.IMChatGift;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox;

import app.gift2.ChannelGiftConfigKt;
import app.gift2.GiftConfigManager;
import app.binding2.ImagePipelineInitializer;
import app.chat.user.UserCache;

public final class GiftReceiveChatProvider extends BaseMessageProvider {

    @Override
    public int viewType() {
        return 14;
    }

    @Override
    public int layout() {
        return R.layout.layout_gift_receive_in_chat;
    }

    @Override
    public void convert(IMViewHolder helper, IMChatMessage item, int position) {
        super.convert(helper, item, position);
        if (helper == null || item == null) {
            return;
        }
        IMData data = item.getData();
        IMChatGift gift = null;
        if (data instanceof IMChatGift) {
            gift = (IMChatGift) data;
        }
        // Other data types return before binding, so the time, avatar and image are left
        // untouched.
        if (gift == null) {
            return;
        }
        bindTime(helper, item);
        IMAvatarBox avatar = helper.getView(R.id.chat_avatar_left);
        // The avatar watches the cached user object for this contact, so later updates to that
        // cache entry can show without rebinding.
        avatar.observeUser(UserCache.INSTANCE.getCachedUser(item.getContactId()));
        // Code 0 selects the open-home-page branch of ChatUserClickListener, which casts this item
        // back to IMChatMessage.
        avatar.setOnClickListener(new ChatUserClickListener(item,0));

        BaseImageView img = helper.getView(R.id.chat_gift_img);
        TextView tvNum = helper.getView(R.id.chat_gift_num);

        // The "im" channel is resolved before the gift image is looked up.
        ChannelGiftConfigKt.resolveChannel("im");
        String str = null;
        GiftResBean res = gift.getGiftResBean();
        if (res != null) {
            str = res.getImage();
        }
        // A missing resource leaves str null, and null is still passed to the translation and
        // image load.
        str = GiftConfigManager.translateGiftName(str);

        ImagePipelineInitializer.createViewUrlRequest(img,str).load();

        SendInfo info = gift.getSendInfo();
        Integer giftNum = null;
        if (info != null) {
            giftNum = info.getGiftAmount();
        }
        // For an amount of 3 this shows "X3". If the send info or amount is missing, string
        // concatenation of the null Integer shows "Xnull".
        tvNum.setText("X" + giftNum);
    }
}
