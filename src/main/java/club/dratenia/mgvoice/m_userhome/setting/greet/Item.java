/*
 * Holds one greeting list entry: a type code (TYPE_NORMAL is 1, TYPE_HINT is 2), optional greeting
 * text and arguments, and a checked flag. Only isChecked can change after construction, through
 * checked, unChecked or setChecked. The no-argument constructor yields a normal, empty, unchecked
 * item.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet;

import org.parceler.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public class Item {

    static final int TYPE_NORMAL = 1;

    static final int TYPE_HINT = 2;

    /**
     * The Parcelable wrappers read and write type, greetText, greetArg and isChecked reflectively
     * by these exact names, so renaming any of them breaks parceling.
     */
    private final int type;

    private final UserGreetTextBean.UserGreetTxt greetText;

    private final GreetArgs greetArg;

    private boolean isChecked;

    public Item(int type,UserGreetTextBean.UserGreetTxt greetText,GreetArgs greetArg, boolean isChecked) {
        this.type=type;
        this.greetText=greetText;
        this.greetArg=greetArg;
        this.isChecked=isChecked;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public Item(int type, UserGreetTextBean.UserGreetTxt greetText, GreetArgs greetArg, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps the given type and isChecked but passes null for both
        // greetText and greetArg; mask 15 gives the same result as the no-argument constructor.
        this((mask & 1) != 0 ? TYPE_NORMAL : type, (mask & 2) != 0 ? null : greetText, (mask & 4) != 0 ? null : greetArg, (mask & 8) != 0 ? false : isChecked);
    }

    public Item() {
        this(TYPE_NORMAL, null,null,false);
    }


    public final GreetArgs getGreetArg() {
        return greetArg;
    }

    public final UserGreetTextBean.UserGreetTxt getGreetText() {
        return greetText;
    }

    public final int getType() {
        return type;
    }

    public final void checked() {
        isChecked=true;
    }

    public final void unChecked() {
        isChecked=false;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }
}
