package app.zenlevex;

import android.view.View;

import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoZenleVexAnimView;

import kotlin.jvm.functions.Function1;

public final class GiftGuideClickListener implements View.OnClickListener {

    public final GiftWithTextView giftView;

    public final OvoZenleVexAnimView animView;

    public GiftGuideClickListener(GiftWithTextView giftView, OvoZenleVexAnimView animView) {
        this.giftView = giftView;
        this.animView = animView;
    }

    /**
     * The click is forwarded only when the gift view has a guide and a listener is set. The
     * listener is read at click time.
     */
    @Override
    public final void onClick(View it){

        OvoGiftGuide guide = giftView.getGuide();
        if (guide != null) {
            Function1 listener = animView.giftClickListener;
            if (listener != null) {
                listener.invoke(guide);
            }
        }
    }
}
