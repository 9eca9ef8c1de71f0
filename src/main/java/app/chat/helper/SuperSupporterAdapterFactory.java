/*
 * Creates a new SuperSupporterAdapter on each call, using the super-supporter item layout and a
 * fresh empty list.
 */
package app.chat.helper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.SuperSupporterAdapter;
import club.dratenia.mgvoice.core.widget.SuperSupporterView;

import java.util.ArrayList;

public final class SuperSupporterAdapterFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new SuperSupporterAdapter(R.layout.item_super_supporter_list, new ArrayList());
    }
}
