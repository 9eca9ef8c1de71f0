/*
 * Carries the settings for a greeting screen across intents: the type (room or user greeting), a
 * title string resource and an optional room id. writeToParcel writes type, titleRes and room_id
 * in the same order that CREATOR reads them back. UserGreetArgs writes only a single int, and its
 * own creator reads that int and discards it, returning default user-greeting args. fromIntent
 * takes the args from the "data" extra whether they were put directly or wrapped by Parceler.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes

import club.dratenia.mgvoice.R

@Keep
open class GreetArgs(val type: Int = TYPE_ROOM_GREETING, @StringRes val titleRes: Int = 0, open val room_id: String? = ""): Parcelable {
    fun getRoomId():String{
        // A null room id comes back as an empty string.
        return room_id?:""
    }

    /**
     * titleRes must name a real string resource; with the default of 0, getString throws
     * Resources.NotFoundException.
     */
    fun getTitle(context: Context):String{
        return context.resources.getString(titleRes)
    }

    fun isUserGreet():Boolean{
        return type == TYPE_USER_GREETING
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the write order requires the same change in CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(type)
            writeInt(titleRes)
            writeString(room_id)
        }
    }

    /**
     * Android looks up the CREATOR of the runtime class, so a parcelled UserGreetArgs is restored
     * through its own creator below and not as a plain GreetArgs.
     */
    class UserGreetArgs : GreetArgs(TYPE_USER_GREETING, R.string.user_greet) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(1)
            }
        }

        companion object CREATOR : Parcelable.Creator<UserGreetArgs> {
            override fun createFromParcel(parcel: Parcel): UserGreetArgs {
                parcel.readInt()
                return UserGreetArgs()
            }

            override fun newArray(size: Int): Array<UserGreetArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GreetArgs> {
        override fun createFromParcel(parcel: Parcel): GreetArgs {
            return GreetArgs(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GreetArgs?> {
            return arrayOfNulls(size)
        }

        /** Intent extras of the greet screens: the args (possibly Parceler-wrapped), the text's id and the text. */
        const val KEY_GREET_ARGS = "data"
        const val KEY_GREET_ID = "greetId"
        const val KEY_GREET_TEXT = "greetText"

        /** The args a greet screen was started with, whether put as is or wrapped by Parceler. */
        @JvmStatic
        fun fromIntent(intent: android.content.Intent): GreetArgs? {
            val extra = intent.getParcelableExtra<Parcelable>(KEY_GREET_ARGS)
            return extra as? GreetArgs ?: (extra as? org.parceler.ParcelWrapper<*>)?.parcel as? GreetArgs
        }

        private const val TYPE_ROOM_GREETING = 16
        private const val TYPE_USER_GREETING = 17
    }
}
