/*
 * Looks up the glow image inside the gift widget. Each invoke() runs findViewById again and yields
 * null if the id is not in the widget's hierarchy.
 */
package app.zenlevex;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;

import kotlin.jvm.functions.Function0;

public final class GlowViewProvider implements Function0 {
    public final GiftWithTextView view;

    public GlowViewProvider(GiftWithTextView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(){
        return this.view.findViewById(R.id.iv_gift_glow);
    }
}
