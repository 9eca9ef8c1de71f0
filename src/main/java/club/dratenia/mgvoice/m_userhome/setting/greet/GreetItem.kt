/*
 * Holds one greeting-list entry: its row type, an optional greeting text, optional arguments and a
 * selection flag. The row type defaults to the add row when no type is given. Subclasses such as
 * the header row can override the accessors. Parcelling writes type, a 0/1 presence flag, the
 * text's own fields, the args parcelable and the selected flag, and the parcel constructor reads
 * them back in that same order.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import android.os.Parcel
import android.os.Parcelable

open class GreetItem : Parcelable {

    val type: Int

    val greetTxt: UserGreetTextBean.UserGreetTxt?

    private val args: GreetArgs?

    private var selected: Boolean = false

    constructor() : this(TYPE_ADD)

    constructor(type: Int) : this(type, null)

    /**
     * Takes everything as given, with no check that type is one of the TYPE_ constants.
     */
    constructor(type: Int, greetTxt: UserGreetTextBean.UserGreetTxt?, args: GreetArgs? = null, selected: Boolean = false) {
        this.type = type
        this.greetTxt = greetTxt
        this.args = args
        this.selected = selected
    }

    open fun getArgs() = args

    open fun isSelected() = selected

    open fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let {
                // A 0 flag means no text follows, so the reader must not call the text
                // constructor, or it would eat the bytes of args.
                if (it == 0) {
                    null
                } else {
                    UserGreetTextBean.UserGreetTxt(parcel)
                }
            },
            parcel.readParcelable(GreetItem::class.java.classLoader),
            parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)

        if (greetTxt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            greetTxt.writeToParcel(parcel, flags)
        }

        // writeParcelable also records the class name, so readParcelable in the parcel constructor
        // can rebuild args with this class's loader.
        parcel.writeParcelable(args, flags)

        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object {

        const val TYPE_ADD = 1

        const val TYPE_HEADER = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<GreetItem> {
            override fun createFromParcel(parcel: Parcel): GreetItem {
                return GreetItem(parcel)
            }

            override fun newArray(size: Int): Array<GreetItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
