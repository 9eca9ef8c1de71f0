/*
 * Renders a gift-recommendation chat message into three fixed image slots. convert fills one slot
 * per gift in order. For each, it loads the image through the "im" channel's translated name and
 * attaches a click listener that carries the holder and the gift. It then blanks the unused slots
 * and records a display stat event. A message that is not a GiftRecommendMessage keeps only what
 * the base provider bound.
 */
package app.chat.item;

import app.binding2.ImagePipelineInitializer;
import app.gift2.ChannelGiftConfigKt;
import app.gift2.GiftConfigManager;
import app.im.invite.GiftRecommendMessage;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.view.View;

import java.util.ArrayList;

public final class GiftRecommendItem extends BaseMessageProvider {
    @Override
    public final void convert(IMViewHolder helper, IMChatMessage data, int position) {
        super.convert(helper, data, position);
        // A null holder or message skips all binding beyond what the base class already did.
        if (!(helper == null || data == null)) {
            GiftRecommendMessage giftRecommendMessage = null;
            if (data instanceof GiftRecommendMessage) {
                giftRecommendMessage = (GiftRecommendMessage) data;
            }
            if (giftRecommendMessage != null) {
                BaseMessageProvider.bindTime(helper, data);
                // The list order fixes the placement: the first gift goes to gift_one, the second
                // to gift_two and the third to gift_three.
                ArrayList giftList = CollectionsKt.arrayListOf(new BaseImageView[]{(BaseImageView) helper.getView(R.id.gift_one), (BaseImageView) helper.getView(R.id.gift_two), (BaseImageView) helper.getView(R.id.gift_three)});
                int index = 0;
                for (GiftResBean gift : giftRecommendMessage.gifts) {
                    // Only the first three gifts get a view and any extras are ignored. With fewer
                    // gifts, the remaining views are hidden and lose their listener below.
                    if (index < giftList.size()) {
                        BaseImageView giftView = (BaseImageView) giftList.get(index);
                        giftView.setVisibility(View.VISIBLE);
                        GiftConfigManager resolveChannel = ChannelGiftConfigKt.resolveChannel("im");
                        String image = gift.getImage();
                        // getClass dereferences the resolved config, so a null result fails here
                        // with NullPointerException before the static name translation runs.
                        resolveChannel.getClass();
                        ImagePipelineInitializer.createViewUrlRequest(giftView, GiftConfigManager.translateGiftName(image)).load();
                        giftView.setOnClickListener(new GiftItemClickListener(helper, gift));
                        index++;
                    }
                }
                // index carries over from the loop above; for example, two gifts leave index at 2,
                // so only gift_three is cleared. Clearing the listener keeps a reused slot from
                // sending a tap for a gift it no longer shows.
                for (; index < giftList.size(); index++) {
                    BaseImageView unusedView = (BaseImageView) giftList.get(index);
                    unusedView.setOnClickListener(null);
                    // INVISIBLE rather than GONE keeps the hidden slots' space, so the shown gifts
                    // hold their positions.
                    unusedView.setVisibility(View.INVISIBLE);
                }
                // The stat event fires on every bind of a recommendation message, including a
                // rebind of a reused row.
                SalamStatManager.getInstance().statEvent("torririx_giftCardShowInImPage", MapsKt.emptyMap());
            }
        }
    }

    @Override
    public final int layout() {
        return R.layout.layout_gift_recommend;
    }

    @Override
    public final int viewType() {
        // 15 marks this row type and keeps it apart from the gift-send row, which returns 13.
        return 15;
    }
}
