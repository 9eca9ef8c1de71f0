/*
 * Saved view state that carries a start time, an end time in milliseconds and a selected flag
 * across state restore. writeToParcel appends them after the superclass state. CREATOR reads them
 * back in the same order, so the two sides must change together.
 */
package app.ui.actions;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new Parcelable.Creator<ViewSavedState>() {
        @Override // android.os.Parcelable.Creator
        public final ViewSavedState createFromParcel(Parcel parcel) {
            ViewSavedState viewSavedState = new ViewSavedState(parcel);
            // The Parcel constructor has already consumed the superclass state, so these reads
            // start where writeToParcel's writes began.
            viewSavedState.startMillis = parcel.readLong();
            viewSavedState.endMillis = parcel.readLong();
            // Only 1 decodes to true; any other int reads as false.
            viewSavedState.selected = parcel.readInt() == 1;
            return viewSavedState;
        }

        @Override // android.os.Parcelable.Creator
        public final ViewSavedState[] newArray(int size) {
            return new ViewSavedState[size];
        }
    };
    public long endMillis;
    public boolean selected;
    public long startMillis;

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass state is written first, matching the constructor that reads it back
        // before the longs.
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.startMillis);
        parcel.writeLong(this.endMillis);
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
    }

    /**
     * Used when saving: the given parcelable is the superclass state this object wraps.
     */
    public ViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
