/*
 * Writes an AudioBean into an Android Parcel and reads it back for the Parceler library.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and then call the static write
 * or read. write emits an identity int followed by the fields in a fixed order, and read consumes
 * that same order, so any field added or moved must change both methods together. The identity
 * table lets an instance already seen in the same pass travel as its id alone instead of its
 * fields.
 */
package qsbk.app.voice.audio.scan;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AudioBean$$Parcelable implements Parcelable, ParcelWrapper<AudioBean> {

    private AudioBean audioBean;

    public static final Parcelable.Creator<AudioBean$$Parcelable> CREATOR = new Creator<AudioBean$$Parcelable>() {
        @Override
        public AudioBean$$Parcelable createFromParcel(Parcel parcel) {
            // A new tracker per parcel means identities are only shared within this one read.
            return new AudioBean$$Parcelable(AudioBean$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AudioBean$$Parcelable[] newArray(int size) {
            return new AudioBean$$Parcelable[size];
        }
    };

    public AudioBean$$Parcelable(AudioBean wrappedBean) {
        this.audioBean = wrappedBean;
    }

    @Override
    public AudioBean getParcel() {
        return audioBean;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(audioBean, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static AudioBean read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        int identity = parcel.readInt();
        // An identity already in the tracker is a back-reference, and its object is returned
        // without reading fields. A reserved entry has no finished object yet, so the read stops
        // with an exception.
        if (parcelIdentityTracker.containsKey(identity)) {
            if (parcelIdentityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AudioBean) parcelIdentityTracker.get(identity);
        } else {
            AudioBean audioBean;
            // The new bean is stored under a reserved slot before its fields are read, and under
            // the parcel's identity only once every field is set.
            int reservedId = parcelIdentityTracker.reserve();

            audioBean = new AudioBean();

            parcelIdentityTracker.put(reservedId, audioBean);

            String coverPath = parcel.readString();
            audioBean.coverPath = coverPath;

            String fileName = parcel.readString();
            audioBean.fileName = fileName;

            // Booleans travel as ints: 1 is true and any other value is false.
            boolean isPlaying = parcel.readInt() == 1;
            audioBean.isPlaying = isPlaying;

            String artist = parcel.readString();
            audioBean.artist = artist;

            String album = parcel.readString();
            audioBean.album = album;

            long albumId = parcel.readLong();
            audioBean.albumId = albumId;

            String mimeType = parcel.readString();
            audioBean.mimeType = mimeType;

            boolean isInBgMusicList = parcel.readInt() == 1;
            audioBean.isInBgMusicList = isInBgMusicList;

            String typeName = parcel.readString();
            // The enum travels by name. Null stays null, and a name that is not in AudioBean.Type
            // makes valueOf throw IllegalArgumentException.
            audioBean.type = typeName != null ? AudioBean.Type.valueOf(typeName) : null;

            String title = parcel.readString();
            audioBean.title = title;

            boolean isChecked = parcel.readInt() == 1;
            audioBean.isChecked = isChecked;

            long duration = parcel.readLong();
            audioBean.duration = duration;

            String path = parcel.readString();
            audioBean.path = path;

            long fileSize = parcel.readLong();
            audioBean.fileSize = fileSize;

            String id = parcel.readString();
            audioBean.id = id;

            parcelIdentityTracker.put(identity, audioBean);
            return audioBean;
        }
    }

    public static void write(AudioBean audioBean, Parcel parcel, int flags, IdentityCollection parcelIdentityTracker) {
        // -1 means this bean has not been written yet in the current pass.
        int existingId = parcelIdentityTracker.getKey(audioBean);

        if (existingId != -1) {
            // A repeated instance writes only its id, and read looks that id up instead of reading
            // fields.
            parcel.writeInt(existingId);
        } else {
            // put assigns the identity that is written first, and read takes it as the key for the
            // bean it builds.
            parcel.writeInt(parcelIdentityTracker.put(audioBean));
            parcel.writeString(audioBean.coverPath);
            parcel.writeString(audioBean.fileName);
            parcel.writeInt(audioBean.isPlaying ? 1 : 0);
            parcel.writeString(audioBean.artist);
            parcel.writeString(audioBean.album);
            parcel.writeLong(audioBean.albumId);
            parcel.writeString(audioBean.mimeType);
            parcel.writeInt(audioBean.isInBgMusicList ? 1 : 0);
            AudioBean.Type type = audioBean.type;
            parcel.writeString(type == null ? null : type.name());
            parcel.writeString(audioBean.title);
            parcel.writeInt(audioBean.isChecked ? 1 : 0);
            parcel.writeLong(audioBean.duration);
            parcel.writeString(audioBean.path);
            parcel.writeLong(audioBean.fileSize);
            parcel.writeString(audioBean.id);
        }
    }
}
