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
        // Super copies the fields first, so observers notified below see the new values.
        super.copyUser(user)
        observable.postValue(this)
        return this
    }

    override fun update(user: User?) {
        super.update(user)
        observable.postValue(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker int is parcelled; the user fields are not written, so the receiving side
        // gets an empty ObservableUser.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ObservableUser> {
        override fun createFromParcel(parcel: Parcel): ObservableUser {
            // Consumes the marker so later reads from this parcel stay aligned.
            parcel.readInt()
            return ObservableUser()
        }

        override fun newArray(size: Int): Array<ObservableUser?> {
            return arrayOfNulls(size)
        }
    }

}
