/*
 * Item subtype whose constructors always set type to TYPE_NORMAL; the no-argument form gives no
 * text, no arguments and unchecked.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet;

import org.parceler.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class NormalItem extends Item {

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public NormalItem(UserGreetTextBean.UserGreetTxt greetText, GreetArgs greetArg, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 default greetText, greetArg and isChecked in turn; for example mask 3
        // with isChecked true yields null, null, true.
        this((mask & 1) != 0 ? null : greetText, (mask & 2) != 0 ? null : greetArg, (mask & 4) != 0 ? false : isChecked);
    }

    public NormalItem(UserGreetTextBean.UserGreetTxt greetText, GreetArgs greetArg, boolean isChecked) {
        super(TYPE_NORMAL,greetText, greetArg, isChecked);
    }

    public NormalItem() {
        this(null, null, false);
    }

}
