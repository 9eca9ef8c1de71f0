/*
 * Wraps User so that changes to its fields can be watched. copyUser and update run the parent
 * logic, then post this same instance through the LiveDataObservable field. Each EventObservable
 * method just forwards to that holder. When parcelled, only User's fields are written, and a fresh
 * instance is rebuilt by copying a parsed User, so observers are never carried across a parcel.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.model.observe.EventObservable
import club.dratenia.mgvoice.core.model.observe.LiveDataObservable

class ObservableUser : User, EventObservable<ObservableUser> {
    @JvmField
    val observable = LiveDataObservable<ObservableUser>()

    override fun getLiveData(): LiveData<ObservableUser> = observable.liveData
    override fun postValue(newValue: ObservableUser) {
        observable.postValue(newValue)
    }

    override fun observeForever(observer: Observer<ObservableUser>) {
        observable.observeForever(observer)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<ObservableUser>) {
        observable.observe(owner, observer)
    }

    override fun removeObserver(observer: Observer<ObservableUser>) {
        observable.removeObserver(observer)
    }

    constructor()

    override fun copyUser(user: User?): User {
        super.copyUser(user)
        // Posting this instance rather than the argument means observers receive the object whose
        // fields were just overwritten.
        observable.postValue(this)
        return this
    }

    override fun update(user: User?) {
        super.update(user)
        // This is the same notification as in copyUser, so both ways of changing the user reach
        // observers.
        observable.postValue(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The user fields go in User's own order, which createFromParcel reads back with User's
        // creator.
        super.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ObservableUser> {
        override fun createFromParcel(parcel: Parcel): ObservableUser {
            // copyUser leaves the fields it skips (cpUser, accountBean, userTitle and the like) at
            // their defaults.
            return ObservableUser().also { it.copyUser(User.CREATOR.createFromParcel(parcel)) }
        }

        override fun newArray(size: Int): Array<ObservableUser?> {
            return arrayOfNulls(size)
        }
    }

}
