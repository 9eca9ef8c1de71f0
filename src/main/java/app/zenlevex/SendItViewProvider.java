/*
 * Looks up the iv_send_it_2 view inside the gift widget. Each invoke() runs findViewById again and
 * yields null when the id is absent.
 */
package app.zenlevex;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;

import kotlin.jvm.functions.Function0;

public final class SendItViewProvider implements Function0 {
    public final GiftWithTextView view;

    public SendItViewProvider(GiftWithTextView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(){
        return this.view.findViewById(R.id.iv_send_it_2);
    }
}
