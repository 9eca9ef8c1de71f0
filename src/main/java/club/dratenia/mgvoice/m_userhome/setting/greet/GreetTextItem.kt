/*
 * Wraps one greeting text, its GreetArgs and a checked flag as a list item that can travel through
 * a Parcel. writeToParcel writes a presence int and the greeting, then the args, then the checked
 * int. GreetTextItemCreator reads them back in that same order, so the two must change together.
 * isSelected and setSelected read and write the same checked property the constructor fills.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import android.os.Parcel
import android.os.Parcelable

class GreetTextItem(
    val greetText: UserGreetTextBean.UserGreetTxt?,
    val args2: GreetArgs?,
    var checked: Boolean
) : GreetItem(1, greetText, args2, checked) {

    constructor() : this(null, null, false)

    override fun getArgs(): GreetArgs? = args2

    override fun isSelected(): Boolean {
        return checked
    }

    override fun setSelected(checked: Boolean) {
        this.checked = checked
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null greetText is written as a lone 0 with no body, and a present one as 1 followed by
        // its own fields.
        if (greetText != null) {
            dest.writeInt(1)
            greetText.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        dest.writeParcelable(args2, flags)
        dest.writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreetTextItem> = GreetTextItemCreator()
    }

    class GreetTextItemCreator: Parcelable.Creator<GreetTextItem> {
        override fun createFromParcel(source: Parcel): GreetTextItem {
            return GreetTextItem(
                greetText = if (source.readInt() == 0) {
                    null
                } else {
                    UserGreetTextBean.UserGreetTxt.CREATOR.createFromParcel(source)
                },
                args2 = source.readParcelable(GreetTextItem::class.java.classLoader),
                checked = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GreetTextItem?> {
            return arrayOfNulls(size)
        }
    }
}
