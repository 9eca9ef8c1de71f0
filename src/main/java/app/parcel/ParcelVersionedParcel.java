/*
 * Adapts an Android Parcel to VersionedParcel's tagged-field format. setOutputField frames each
 * field as an int length, then an int tag, then the payload. writeFieldLength fills in the length
 * afterwards, measured from the frame start, so the length includes the eight header bytes.
 * readField moves forward through the frames, skipping each whole frame by its stored length.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import cache.ReflectCache;

import java.lang.reflect.Method;

import text.StringBuilderHelper;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Tag of the frame being written. It stays -1 until the first setOutputField, which keeps
     * writeFieldLength from patching anything.
     */
    public int currentField;
    public final int endPosition;
    /**
     * Offset of the next unread frame header; readField advances it and never scans past
     * endPosition.
     */
    public int position;
    public final String prefix;
    public final Parcel parcel;
    /**
     * Tag from the last header readField read, or -1 before any.
     */
    public int readTag;
    /**
     * Offset of each written tag's length slot, used by writeFieldLength.
     */
    public final SparseIntArray positions;
    public final int startPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ReflectCache<String, Method>(),
                new ReflectCache<String, Method>(), new ReflectCache<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int startPos, int endPos, String prefix,
                                  ReflectCache<String, Method> readCache, ReflectCache<String, Method> writeCache,
                                  ReflectCache<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.positions = new SparseIntArray();
        this.currentField = -1;
        this.readTag = -1;
        this.parcel = parcel;
        this.startPosition = startPos;
        this.endPosition = endPos;
        this.position = startPos;
        this.prefix = prefix;
    }

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // Before any field is read, position still equals startPosition, so the sub-parcel may run
        // to this parcel's end; after a read, position is the next frame's header, which bounds
        // it.
        int i = this.position;
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        int subEnd = i;
        String subPrefix = StringBuilderHelper.appendAndBuild(new StringBuilder(), this.prefix, "  ");
        return new ParcelVersionedParcel(parcel, dataPosition, subEnd, subPrefix, this.mReadCache, this.mWriteCache,
                this.mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        // A length of -1, which writeByteArray stores for null, reads back as null; a length of 0
        // gives an empty array.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    /**
     * Example: with frames tagged 1 (length 12) and 3, readField(3) reads the first header (tag 1,
     * position start+12), then the next header (tag 3), and returns true with the Parcel
     * positioned at that frame's payload.
     */
    @Override
    public final boolean readField(int tag) {
        while (true) {
            int i = this.position;
            if (i < this.endPosition) {
                if (this.readTag == tag) {
                    return true;
                }
                // Fields are written in order; stop once the current tag sorts after the requested one
                if (String.valueOf(this.readTag).compareTo(String.valueOf(tag)) > 0) {
                    return false;
                }
                Parcel parcel = this.parcel;
                // Reposition first, since reading a payload may leave the Parcel mid-frame.
                parcel.setDataPosition(i);
                int readInt = parcel.readInt();
                this.readTag = parcel.readInt();
                // The length counts from the frame start, so this lands on the next header.
                this.position = i + readInt;
            } else {
                // No header lies past the range, so only the last frame read can still match.
                return this.readTag == tag;
            }
        }
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override 
    public final <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = ParcelVersionedParcel.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override 
    public final void setOutputField(int i) {
        // Closes the previous frame first, so its length is final before this frame's header is
        // written.
        writeFieldLength();
        this.currentField = i;
        this.positions.put(i, this.parcel.dataPosition());
        // Placeholder for the field length, patched later by writeFieldLength()
        writeInt(0);
        writeInt(this.currentField);
    }

    @Override
    public final void writeBoolean(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
		Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override 
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String val) {
        this.parcel.writeString(val);
    }

    /**
     * Example: for a field opened at offset 100 with the Parcel now at 140, 40 is written at 100
     * and the position returns to 140. setOutputField patches only earlier frames, so the last
     * frame needs a direct call.
     */
    public final void writeFieldLength() {
        int i = this.currentField;
        if (i >= 0) {
            int fieldStart = this.positions.get(i);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
    }
}
