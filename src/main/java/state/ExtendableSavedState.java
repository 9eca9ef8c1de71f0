/*
 * Saved view state that carries named Bundles on top of the parent view's super state.
 * writeToParcel writes the super state, then the entry count, then a key array and a Bundle array
 * built in matching index order. The Parcel constructor reads the same items in the same order, so
 * the two must change together. CREATOR rebuilds instances from a parcel, with or without a class
 * loader.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Without a class loader, null is passed to the parcel constructor.
            return new ExtendableSavedState(parcel, null);
        }
    };
    /**
     * Keys name each extra state; keys are unique, so writing and reading back gives one Bundle
     * per key.
     */
    public final ArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new ArrayMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        int i2 = this.states.size();
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        // keyAt and valueAt with the same index keep each key paired with its own Bundle in the
        // two parallel arrays.
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = this.states.keyAt(i3);
            bundleArr[i3] = this.states.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        // Flag 0 writes each Bundle with no special parcelable flags.
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count written first sizes both arrays, so the reads must match the write order
        // exactly.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new ArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            // Index i of the key array pairs with index i of the Bundle array.
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
