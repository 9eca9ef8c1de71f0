/*
 * Writes an IMActivityBean into an Android Parcel and rebuilds it, and wraps the bean so it can
 * travel as a Parcelable. writeToParcel passes the bean to write with a fresh IdentityCollection,
 * and CREATOR.createFromParcel calls read with another fresh one. Both sides use one field order:
 * identity int, deeplink, isStarted, bean, content, expiredTime. A change on one side must be
 * mirrored on the other. InjectionUtil reaches the fields by their property names, so renaming a
 * property breaks both directions.
 */
package club.dratenia.mgvoice.core.model.message

import android.os.Parcel
import android.os.Parcelable

import club.dratenia.mgvoice.core.model.FullPartyBean

import org.parceler.ParcelerRuntimeException

import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Holds the bean being written or just rebuilt, and getParcel returns that same reference.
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
                return `IMActivityBean$$Parcelable`(read(source, IdentityCollection()))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel?, cache: IdentityCollection): IMActivityBean {
            // The first int is either an identity already seen in this read, which means a
            // back-reference with no field data after it, or a new identity followed by the
            // fields.
            val identity = parcel!!.readInt()
            if (cache.containsKey(identity)) {
                // A key that is reserved but not yet filled points at an object still being built,
                // so reading fails instead of returning an incomplete bean.
                if (cache.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.get<Any>(identity) as IMActivityBean
            }

            val newIdentity = cache.reserve()
            val iMActivityBean = IMActivityBean()
            // The bean is registered before its fields are read, so a nested reference to it gets
            // this same instance.
            cache.put(newIdentity, iMActivityBean)
            InjectionUtil.setField(IMActivityBean::class.java, iMActivityBean, "deeplink", parcel.readString())
            // A leading int below zero means null. Otherwise a second int holds 1 for true and any
            // other value for false: written -1 reads as null, and written 1 then 0 reads as
            // false.
            InjectionUtil.setField(IMActivityBean::class.java, iMActivityBean, "isStarted", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
            InjectionUtil.setField(IMActivityBean::class.java, iMActivityBean, "bean", parcel.readParcelable<FullPartyBean>(FullPartyBean::class.java.classLoader))
            InjectionUtil.setField(IMActivityBean::class.java, iMActivityBean, "content", parcel.readString())
            // Uses the same null marker as isStarted, followed by the long itself.
            InjectionUtil.setField(IMActivityBean::class.java, iMActivityBean, "expiredTime", if (parcel.readInt() < 0) null else parcel.readLong())
            cache.put(identity, iMActivityBean)
            return iMActivityBean
        }

        @JvmStatic
        fun write(iMActivityBean: IMActivityBean, parcel: Parcel?, flags: Int, cache: IdentityCollection) {
            // getKey gives -1 for a bean not yet written in this call. A bean already seen is
            // written only as its identity, so shared references stay shared and cycles end.
            val cachedIdentity = cache.getKey(iMActivityBean)
            if (cachedIdentity != -1) {
                parcel!!.writeInt(cachedIdentity)
            } else {
                parcel!!.writeInt(cache.put(iMActivityBean))
                parcel.writeString(InjectionUtil.getField(String::class.java, IMActivityBean::class.java, iMActivityBean, "deeplink"))
                // A nullable Boolean goes out as -1 for null, or as 1 followed by 1 or 0, which is
                // the shape read expects.
                if (InjectionUtil.getField(Boolean::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "isStarted") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "isStarted")) 1 else 0)
                }
                parcel.writeParcelable(InjectionUtil.getField(FullPartyBean::class.java, IMActivityBean::class.java, iMActivityBean, "bean"), flags)
                parcel.writeString(InjectionUtil.getField(String::class.java, IMActivityBean::class.java, iMActivityBean, "content"))
                if (InjectionUtil.getField(Long::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "expiredTime") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, IMActivityBean::class.java, iMActivityBean, "expiredTime")!!)
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new identity cache per call means identities restart for every parcel.
        `IMActivityBean$$Parcelable`.write(iMActivityBean, dest, flags, IdentityCollection())
    }

    override fun getParcel(): IMActivityBean {
        return iMActivityBean
    }

    override fun describeContents(): Int {
        return 0
    }
}
