package club.dratenia.mgvoice.core.model.message

import android.os.Parcel
import android.os.Parcelable

import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.model.`FullPartyBean$$Parcelable`

import org.parceler.ParcelerRuntimeException

import v0.a.a.i
import v0.c.a
import org.parceler.ParcelWrapper

/**
 * Parcel wrapper for IMActivityBean. read and write must handle the same order: identity int,
 * deeplink, isStarted, bean, content, expiredTime.
 */
open class `IMActivityBean$$Parcelable`(iMActivityBean: IMActivityBean) : Parcelable, ParcelWrapper<IMActivityBean> {

    @JvmField
    var iMActivityBean = iMActivityBean

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`IMActivityBean$$Parcelable`> {
            override fun newArray(size: Int): Array<`IMActivityBean$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel?): `IMActivityBean$$Parcelable` {
                // Reading starts from a new cache object, the same as writeToParcel.
                return `IMActivityBean$$Parcelable`(read(source, a()))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel?, cache: a): IMActivityBean {
            val identity = parcel!!.readInt()
            if (cache.a(identity)) {
                if (cache.c(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.b(identity) as IMActivityBean
            }

            val newIdentity = cache.a()
            val iMActivityBean = IMActivityBean()
            cache.a(newIdentity, iMActivityBean)
            i.a.a(IMActivityBean::class.java, iMActivityBean, "deeplink", parcel.readString())
            // A nullable Boolean takes two ints: a marker (-1 for null, otherwise 1), then 1 or 0
            // for the value.
            i.a.a(IMActivityBean::class.java, iMActivityBean, "isStarted", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
            i.a.a(IMActivityBean::class.java, iMActivityBean, "bean", `FullPartyBean$$Parcelable`.read(parcel, cache))
            i.a.a(IMActivityBean::class.java, iMActivityBean, "content", parcel.readString())
            // A nullable Long takes an int marker (-1 for null), then the long only when present.
            i.a.a(IMActivityBean::class.java, iMActivityBean, "expiredTime", if (parcel.readInt() < 0) null else parcel.readLong())
            cache.a(identity, iMActivityBean)
            return iMActivityBean
        }

        @JvmStatic
        fun write(iMActivityBean: IMActivityBean, parcel: Parcel?, flags: Int, cache: a) {
            val cachedIdentity = cache.a(iMActivityBean)
            // When cachedIdentity is not -1, only that int is written, with no fields after it.
            if (cachedIdentity != -1) {
                parcel!!.writeInt(cachedIdentity)
            } else {
                cache.a.add(iMActivityBean)
                // The identity is the list size after adding, minus one, so the first object gets
                // 0.
                parcel!!.writeInt(cache.a.size - 1)
                parcel.writeString(i.a.a(String::class.java, IMActivityBean::class.java, iMActivityBean, "deeplink"))
                if (i.a.a(Boolean::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "isStarted") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (i.a.a(Boolean::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "isStarted")) 1 else 0)
                }
                `FullPartyBean$$Parcelable`.write(i.a.a(FullPartyBean::class.java, IMActivityBean::class.java, iMActivityBean, "bean"), parcel, flags, cache)
                parcel.writeString(i.a.a(String::class.java, IMActivityBean::class.java, iMActivityBean, "content"))
                if (i.a.a(Long::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "expiredTime") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(i.a.a(Long::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "expiredTime")!!)
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Each top-level write builds a new cache object, so identities start from 0 again.
        `IMActivityBean$$Parcelable`.write(iMActivityBean, dest, flags, a())
    }

    override fun getParcel(): IMActivityBean {
        return iMActivityBean
    }

    override fun describeContents(): Int {
        return 0
    }
}
