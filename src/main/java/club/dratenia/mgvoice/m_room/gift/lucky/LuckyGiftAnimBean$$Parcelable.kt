/*
 * Wraps a LuckyGiftAnimBean as a Parcelable and serializes it field by field. An
 * IdentityCollection makes any instance already handled in the same pass travel as just its id.
 * write and read must keep the same order: toUid, giftId, lucky gift, type, time. The lucky gift
 * goes through its own wrapper with the same recorder, so shared instances stay shared across the
 * whole parcel.
 */
package club.dratenia.mgvoice.m_room.gift.lucky

import android.os.Parcel
import android.os.Parcelable
import club.dratenia.mgvoice.core.arouter.provider.gift.`GiftMessageBean$LuckyGift$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper

class `LuckyGiftAnimBean$$Parcelable`(private val luckyGiftAnimBean: LuckyGiftAnimBean) : Parcelable, ParcelWrapper<LuckyGiftAnimBean> {
    override fun getParcel(): LuckyGiftAnimBean {
        return luckyGiftAnimBean
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `LuckyGiftAnimBean$$Parcelable`.write(luckyGiftAnimBean, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`LuckyGiftAnimBean$$Parcelable`> = object : Parcelable.Creator<`LuckyGiftAnimBean$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `LuckyGiftAnimBean$$Parcelable`? {
                return `LuckyGiftAnimBean$$Parcelable`(`LuckyGiftAnimBean$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`LuckyGiftAnimBean$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, recorder: IdentityCollection): LuckyGiftAnimBean {
            val returnValueCLXXXX: LuckyGiftAnimBean
            // The first int is the instance id. A known id returns the cached bean. An id that is
            // reserved but not yet filled means building re-entered itself, which throws.
            val currentIdXXXX = parcel.readInt()
            if (recorder.containsKey(currentIdXXXX)) {
                if (recorder.isReserved(currentIdXXXX)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    returnValueCLXXXX = recorder.get(currentIdXXXX)
                }
            } else {
                // Reserving before the nested reads lets a loop back to this bean be caught
                // instead of recursing without end.
                val reservedId = recorder.reserve()
                // A null string in the parcel makes this cast throw.
                val toUid = parcel.readString() as String
                val giftId = parcel.readLong()
                val giftMessage = `GiftMessageBean$LuckyGift$$Parcelable`.read(parcel, recorder)
                val type = parcel.readString() as String
                val time = parcel.readLong()
                returnValueCLXXXX = LuckyGiftAnimBean(toUid, giftId, giftMessage, type, time)
                // The bean is stored under both the reserved slot and the parcel's id, so later
                // references to either resolve to this same instance.
                recorder.put(reservedId, returnValueCLXXXX)
                recorder.put(currentIdXXXX, returnValueCLXXXX)
            }

            return returnValueCLXXXX
        }

        @JvmStatic
        fun write(instance: LuckyGiftAnimBean, parcel: Parcel, flags: Int, recorder: IdentityCollection) {
            val currentIdXXXX = recorder.getKey(instance)
            // -1 means the instance has not been written in this pass. Otherwise only its id is
            // written, and read returns the cached instance.
            if (currentIdXXXX != -1) {
                parcel.writeInt(currentIdXXXX)
            } else {
                parcel.writeInt(recorder.put(instance))
                parcel.writeString(instance.toUid)
                parcel.writeLong(instance.giftId)
                `GiftMessageBean$LuckyGift$$Parcelable`.write(instance.luckyGift, parcel, flags, recorder)
                parcel.writeString(instance.type)
                parcel.writeLong(instance.time)
            }
        }
    }
}
