/*
 * Wraps a RoomGiftMessage so it can travel through an Android Parcel, and rebuilds it on the other
 * side. write and read mirror each other. Each first handles an identity int. Only for an instance
 * not seen before do they go on to the nested gift bean, then the local flag, counts, error info,
 * id, version info, user id and seq, in that fixed order. An IdentityCollection is passed through
 * the nested calls so that repeated references to one message are written once and restored as the
 * same object.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable

import club.dratenia.mgvoice.core.arouter.provider.gift.`GiftMessageBean$$Parcelable`

import org.parceler.ParcelerRuntimeException

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

open class `RoomGiftMessage$$Parcelable`(private val roomGiftMessage: RoomGiftMessage) : Parcelable,
    ParcelWrapper<RoomGiftMessage> {

    /**
     * A fresh IdentityCollection per call means identity sharing only spans this one top-level
     * write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(roomGiftMessage, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel() = roomGiftMessage

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`RoomGiftMessage$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `RoomGiftMessage$$Parcelable` {
                return `RoomGiftMessage$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`RoomGiftMessage$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityTracker: IdentityCollection): RoomGiftMessage {
            // If this identity is already known, write emitted only the key, so no field data
            // follows it in the parcel.
            val identity = parcel.readInt()
            if (identityTracker.containsKey(identity)){
                // A reserved but unfilled slot means this instance is still being built further up
                // the call stack.
                if (identityTracker.isReserved(identity)){
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }else{
                    return  identityTracker.get<Any>(identity) as RoomGiftMessage
                }
            }
            // The new instance is registered under the reserved slot before the nested bean is
            // read, so a back reference from inside the bean resolves to this message.
            val tempParcelableWrapper = identityTracker.reserve()
            val giftMessage = RoomGiftMessage().apply {
                identityTracker.put(tempParcelableWrapper, this)
                mGiftMessageBean = `GiftMessageBean$$Parcelable`.read(parcel,identityTracker)
                isLocal = parcel.readInt()==1
            }
            // These reads must follow write's order exactly; swapping any pair shifts every later
            // value.
            giftMessage.onLineNumber = parcel.readInt()
            giftMessage.messageType = parcel.readInt()
            giftMessage.messageErrorInfo = parcel.readParcelable(
                `RoomGiftMessage$$Parcelable`::class.java.classLoader
            )
            giftMessage.messageId = parcel.readLong()
            giftMessage.versionInfo = parcel.readParcelable(`RoomGiftMessage$$Parcelable`::class.java.classLoader)
            giftMessage.messageUserId = parcel.readString()
            giftMessage.seq = parcel.readString()
            identityTracker.put(identity,giftMessage)
            return giftMessage
        }

        @JvmStatic
        fun write(
            giftMessage: RoomGiftMessage,
            parcel: Parcel,
            flags: Int,
            identityTracker: IdentityCollection
        ) {
            // getKey gives -1 when this message has not been written in the current pass;
            // otherwise only its key is written.
            val parcelableIdentifier = identityTracker.getKey(giftMessage)
            if (parcelableIdentifier != -1) {
                parcel.writeInt(parcelableIdentifier)
            } else {
                val identity = identityTracker.put(giftMessage)
                parcel.writeInt(identity)
                `GiftMessageBean$$Parcelable`.write(giftMessage.mGiftMessageBean,parcel,flags,identityTracker)
                // The boolean is stored as 1 or 0 and read back with ==1.
                parcel.writeInt(if (giftMessage.isLocal) 1 else 0)
                parcel.writeInt(giftMessage.onLineNumber)
                parcel.writeInt(giftMessage.messageType)
                parcel.writeParcelable(
                    giftMessage.messageErrorInfo,
                    flags
                )
                parcel.writeLong(giftMessage.messageId)
                parcel.writeParcelable(giftMessage.versionInfo, flags)
                parcel.writeString(giftMessage.messageUserId)
                parcel.writeString(giftMessage.seq)
            }
        }
    }
}
