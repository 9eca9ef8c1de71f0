package club.dratenia.lib_ui.widget.viewpager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State persisted across instances
 */
public class RtlViewPager$SavedState implements Parcelable {
    public static final ClassLoaderCreator<RtlViewPager$SavedState> CREATOR = new ClassLoaderCreator<RtlViewPager$SavedState>() {
        public RtlViewPager$SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new RtlViewPager$SavedState(in, loader);
        }

        public RtlViewPager$SavedState createFromParcel(Parcel in) {
            return new RtlViewPager$SavedState(in, null);
        }

        public RtlViewPager$SavedState[] newArray(int size) {
            return new RtlViewPager$SavedState[size];
        }
    };
    public int position;
    public Parcelable superState;
    public boolean enabled;

    /**
     * Fields must be read in the order writeToParcel writes them: superState, then position, then
     * the enabled byte.
     */
    public RtlViewPager$SavedState(Parcel in, ClassLoader loader) {
        ClassLoader loader1 = loader;
        // The single-argument createFromParcel passes null, so this class's own loader is used for
        // superState.
        if (loader1 == null) {
            loader1 = this.getClass().getClassLoader();
        }
        this.superState = in.readParcelable(loader1);
        this.position = in.readInt();
        this.enabled = in.readByte() != 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeInt(this.position);
        // Written as 1 or 0. The reader treats any nonzero byte as true.
        out.writeByte(this.enabled ? (byte) 1 : 0);
    }

    public int describeContents() {
        return 0;
    }
}
