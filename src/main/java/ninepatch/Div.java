/*
 * Holds one start/end pair and writes it through Externalizable.
 */
package ninepatch;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class Div implements Externalizable {
    public int start;
    public int end;

    public Div() {
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // Each value is stored as one signed byte, so only -128 to 127 read back unchanged; for
        // example 200 is written as its low byte and read back as -56.
        this.start = objectInput.readByte();
        this.end = objectInput.readByte();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeByte(this.start);
        objectOutput.writeByte(this.end);
    }

    public Div(int i, int i2) {
        this.start = i;
        this.end = i2;
    }
}
