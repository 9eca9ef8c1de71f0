package gift.receiver;

import androidx.viewpager2.widget.ViewPager2;

import app.gift8.GiftPanelBinding;

import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;
import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverViewV2;

import kotlin.Unit;

public final class ScrollToPageAction implements kotlin.jvm.functions.Function0 {
    public final GiftPanelGiftReceiverViewV2 receiverView;

    public ScrollToPageAction(GiftPanelGiftReceiverViewV2 receiverView) {
        this.receiverView = receiverView;
    }

    /**
     * Does nothing when panelHolder is null. It selects category index -2 and moves the pager only
     * when the result is not -1 and the pager exists. It returns Unit.INSTANCE on every path.
     */
    @Override
    public final Object invoke() {
        GiftPanelBinding binding = this.receiverView.getPanelHolder();
        if (binding != null) {
            GiftPanel panel = binding.panel;
            int page = panel.indexOfCategory(-2);
            if (page != -1) {
                ViewPager2 pager = panel.getGiftViewPager();
                if (pager != null) {
                    pager.setCurrentItem(page);
                }
            }
        }
        return Unit.INSTANCE;
    }
    
}
