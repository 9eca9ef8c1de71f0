/*
 * An RxJava observable source. On subscribe it fetches the available gifts for the held category,
 * then copies each gift's UI state over from the list the gift box adapter currently shows,
 * matching gifts by id. The merged list is emitted through onNext.
 */
package app.gift5;

import app.gift2.ChannelGiftConfigKt;
import app.gift2.GiftConfigManager;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxFragment;
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxV2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Loads the gifts of a category and carries over the selection and download
 * state of the gifts the box is already showing.
 */
public final class GiftListStateSyncer implements io.reactivex.ObservableOnSubscribe<List<GiftResBean>> {
    public final GiftCategoryItem arg;
    public final IMGiftBoxFragment fragment;

    public GiftListStateSyncer(IMGiftBoxFragment target, GiftCategoryItem category) {
        fragment = target;
        this.arg = category;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<List<GiftResBean>> emit) {
        // Called for its effect with the "im" channel before the gift lookup, and its return value
        // is discarded.
        ChannelGiftConfigKt.resolveChannel("im");
        List<GiftResBean> base = GiftConfigManager.getAvailableGifts(arg);

        List<GiftResBean> cur;
        // If any link is missing, whether the box view, its adapter or the adapter data, cur stays
        // null and the fresh list is emitted unchanged.
        IMGiftBoxV2 view = fragment.giftBoxView;
        if (view != null) {
            BaseQuickAdapter adapter = view.getGiftAdapter();
            cur = adapter != null ? adapter.getData() : null;
        } else {
            cur = null;
        }

        if (cur != null) {
            // A nested linear search over both lists. For each fresh gift, the first current gift
            // with an equal id is taken.
            for (GiftResBean bean : base) {
                GiftResBean current = null;
                for (GiftResBean giftResBean : cur) {
                    if (giftResBean.getId() == bean.getId()) {
                        current = giftResBean;
                        break;
                    }
                }
                GiftResBean copy = current;
                // Unmatched gifts keep their defaults, and matched ones take over selection,
                // status, sub-status and download progress. Example: if id 7 is selected at
                // progress 40 in the shown list, the fresh id 7 bean becomes selected at 40.
                if (copy != null) {
                    bean.setSelected(copy.isSelected());
                    bean.setStatus(copy.getStatus());
                    bean.setSubStatus(copy.getSubStatus());
                    bean.setDownloadProgress(copy.getDownloadProgress());
                }
            }
        }

        // Emits the bean objects returned by getAvailableGifts, mutated in place.
        emit.onNext(base);
    }
}
