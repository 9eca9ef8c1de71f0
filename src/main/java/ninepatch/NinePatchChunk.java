/*
 * Converts nine-patch data (stretch ranges along x and y, padding and a color list) to and from a
 * packed byte array. fromBytes reads a buffer laid out as four count bytes, seven ints of which
 * four are padding, then the x Divs, y Divs and colors; toBytes writes the same layout, and the
 * Externalizable methods add a length prefix. Bad headers raise ChunkNotSerializedException or
 * DivLengthException, which readExternal turns into IOException.
 */
package ninepatch;

import android.graphics.Rect;

import club.dratenia.lib_ui.widget.ninepatch.ChunkNotSerializedException;
import club.dratenia.lib_ui.widget.ninepatch.DivLengthException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;


public final class NinePatchChunk implements Externalizable {
    public int[] colors;
    public ArrayList<Div> xDivs;
    public ArrayList<Div> yDivs;
    public Rect padding = new Rect();

    public NinePatchChunk() {
    }

    public static NinePatchChunk fromBytes(byte[] bArr) {
        // Native byte order is used for both reading and writing, so the bytes only match between
        // machines of the same endianness; a buffer shorter than the counts require throws
        // BufferUnderflowException.
        ByteBuffer order = ByteBuffer.wrap(bArr).order(ByteOrder.nativeOrder());
        final NinePatchChunk ninePatchChunk = new NinePatchChunk();
        final byte nextByte = order.get();
        // A zero first byte means the buffer is not in serialized form and is rejected.
        if (nextByte == Integer.valueOf(0).byteValue()) {
            throw new ChunkNotSerializedException();
        }
        final byte nextByte2 = order.get();
        // The second byte counts x-range endpoints, two per Div, so it must be even and nonzero;
        // for example 4 gives two x Divs. A chunk with no x Divs therefore cannot be read back.
        if (nextByte2 == 0 || (1 & nextByte2) != 0) {
            throw new DivLengthException("Div count should be aliquot 2 and more then 0, but was: " + nextByte2);
        }
        int nextByte3 = order.get();
        if (nextByte3 == 0 || (nextByte3 & 1) != 0) {
            throw new DivLengthException("Div count should be aliquot 2 and more then 0, but was: " + nextByte3);
        }
        // Masked with 0xFF so the color count reads as 0 to 255 rather than as a signed byte.
        ninePatchChunk.colors = new int[order.get() & 0xFF];
        // The two ints after the count bytes are skipped; toBytes writes zeros there.
        order.getInt();
        order.getInt();
        ninePatchChunk.padding.left = order.getInt();
        ninePatchChunk.padding.right = order.getInt();
        ninePatchChunk.padding.top = order.getInt();
        ninePatchChunk.padding.bottom = order.getInt();
        // One more skipped int, also written as zero by toBytes, sits between the padding and the
        // Div data.
        order.getInt();
        ninePatchChunk.xDivs = new ArrayList<>(nextByte2 / 2);
        for (int i = 0; i < nextByte2 / 2; i++) {
            Div div = new Div();
            div.start = order.getInt();
            div.end = order.getInt();
            ninePatchChunk.xDivs.add(div);
        }
        ninePatchChunk.yDivs = new ArrayList<>(nextByte3 / 2);
        for (int i2 = 0; i2 < nextByte3 / 2; i2++) {
            Div div2 = new Div();
            div2.start = order.getInt();
            div2.end = order.getInt();
            ninePatchChunk.yDivs.add(div2);
        }
        // Colors are read last, one int each, up to the count from the fourth header byte.
        for (int i3 = 0; i3 < ninePatchChunk.colors.length; i3++) {
            ninePatchChunk.colors[i3] = order.getInt();
        }
        return ninePatchChunk;
    }

    /**
     * xDivs, yDivs and colors must be set before calling, since all three are dereferenced without
     * checks; only padding gets a default.
     */
    public final byte[] toBytes() {
        // Size is 4 header bytes plus 7 ints (32 bytes), 8 bytes per Div and 4 per color; for 1 x
        // Div, 1 y Div and 9 colors that is 8 + 8 + 32 + 36 = 84 bytes.
        ByteBuffer order = ByteBuffer.allocate(xDivs.size() * 8 + yDivs.size() * 8 + 32 + this.colors.length * 4).order(ByteOrder.nativeOrder());
        // 第1个字节：已序列化标记
        order.put(Integer.valueOf(1).byteValue());
        // 第2个字节， x方向上的拉伸区域，直接从 NinePatchChunk 对象中获取
        order.put(Integer.valueOf(xDivs.size() * 2).byteValue());
        // 第3个字节
        order.put(Integer.valueOf(yDivs.size() * 2).byteValue());
        // 第4个字节
        order.put(Integer.valueOf(this.colors.length).byteValue());
        // These two zero ints, and the one after the padding, fill the slots fromBytes skips.
        order.putInt(0);
        order.putInt(0);
        // A null padding is replaced by an empty Rect so all four padding ints are still written.
        if (this.padding == null) {
            this.padding = new Rect();
        }
        // padding 的四个值
        order.putInt(this.padding.left);
        order.putInt(this.padding.right);
        order.putInt(this.padding.top);
        order.putInt(this.padding.bottom);
        order.putInt(0);
        ArrayList<Div> arrayList = xDivs;
        Iterator<Div> itr1 = arrayList.iterator();
        while (itr1.hasNext()){
            Div div = itr1.next();
            order.putInt(div.start);
            order.putInt(div.end);
        }
        ArrayList<Div> arrayList2 = this.yDivs;
        Iterator<Div> itr2 = arrayList2.iterator();
        while (itr2.hasNext()){
            Div div = itr2.next();
            order.putInt(div.start);
            order.putInt(div.end);
        }
        for (int put : this.colors) {
            order.putInt(put);
        }
        return order.array();
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // The length prefix written by writeExternal tells how many bytes follow; readFully blocks
        // until all of them arrive or throws EOFException.
        byte[] bArr = new byte[objectInput.readInt()];
        objectInput.readFully(bArr);
        // If the header is rejected, an IOException is thrown and the fields keep their previous
        // values.
        try {
            NinePatchChunk fromBytes = fromBytes(bArr);
            this.xDivs = fromBytes.xDivs;
            this.yDivs = fromBytes.yDivs;
            this.padding = fromBytes.padding;
            this.colors = fromBytes.colors;
        } catch (DivLengthException e) {
            throw new IOException(e);
        } catch (ChunkNotSerializedException e2) {
            throw new IOException(e2);
        }
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        byte[] bytes = toBytes();
        // Length first, then the bytes, in the order readExternal reads them.
        objectOutput.writeInt(bytes.length);
        objectOutput.write(bytes);
    }
}
