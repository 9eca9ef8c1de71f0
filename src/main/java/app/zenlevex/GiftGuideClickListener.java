/*
 * Sends a click on the gift widget to the anim view's gift click listener, passing along the guide
 * currently bound to the widget.
 */
package app.zenlevex;

import android.view.View;

import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

import kotlin.jvm.functions.Function1;

public final class GiftGuideClickListener implements View.OnClickListener {

    public final GiftWithTextView giftView;

    public final OvoGiftGuideAnimView animView;

    public GiftGuideClickListener(GiftWithTextView giftView, OvoGiftGuideAnimView animView) {
        this.giftView = giftView;
        this.animView = animView;
    }

    @Override
    public final void onClick(View it){

        // The guide and the listener are both read at click time. If either one is null, the click
        // is dropped, so nothing is reported until a guide and a listener are both set.
        OvoGiftGuide guide = giftView.getGuide();
        if (guide != null) {
            Function1 listener = animView.giftClickListener;
            if (listener != null) {
                listener.invoke(guide);
            }
        }
    }
}
