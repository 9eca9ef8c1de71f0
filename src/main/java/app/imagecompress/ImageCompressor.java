/*
 * Shrinks an image read from a StreamSource and writes it to outputFile as a JPEG at quality 90.
 * compress first rounds width and height up to even numbers and derives a BitmapFactory sample
 * size from their aspect ratio and long side. It then decodes the source at that size. For JPEG
 * input it reopens the source, walks its segments to the orientation tag and rotates the bitmap to
 * match before encoding. All four fields must be set before compress runs. source must give a
 * fresh stream from the start on every openStream call, because up to three are opened.
 */
package app.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import upload.StreamSource;

/**
 * compress overwrites width and height with their even-rounded values, so the fields keep the
 * rounded sizes afterwards.
 */
public final class ImageCompressor {
    public File outputFile;
    public StreamSource source;
    public int width;
    public int height;

    public final void compress() throws IOException {
        File file = this.outputFile;
        StreamSource input = this.source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        int w = this.width;
        // Odd sizes round up by one, e.g. 1079 becomes 1080.
        if (w % 2 == 1) {
            w++;
        }
        this.width = w;
        int h = this.height;
        if (h % 2 == 1) {
            h++;
        }
        this.height = h;
        int longSide = Math.max(w, h);
        // Short side over long side, at most 1 for positive sizes; 1080x1920 gives 0.5625. With
        // both sizes zero the ratio is NaN, which takes the ceil branch and yields sampleSize 0.
        float ratio = ((float) Math.min(this.width, this.height)) / ((float) longSide);
        int sampleSize;
        // Ratios above 0.5625 use fixed tiers by long side: below 1664 keeps full size, and below
        // 4990 halves it.
        if (ratio <= 1.0f && ((double) ratio) > 0.5625d) {
            if (longSide < 1664) {
                sampleSize = 1;
            } else if (longSide < 4990) {
                sampleSize = 2;
            } else {
                // Reached only with longSide at least 4990: exactly 4990, or 10240 and up, divide
                // by 1280 (4990 gives 3, 12800 gives 10), and anything in between uses 4.
                sampleSize = (longSide <= 4990 || longSide >= 10240) ? longSide / 1280 : 4;
                if (sampleSize == 0) {
                    sampleSize = 1;
                }
            }
        } else if (!(((double) ratio) <= 0.5625d) || !(((double) ratio) > 0.5d)) {
            // Taken for ratios at most 0.5: longSide / (1280 / ratio) is about the short side over
            // 1280, rounded up; 4000x1000 gives ratio 0.25 and ceil(4000 / 5120) = 1.
            sampleSize = (int) Math.ceil(((double) longSide) / (1280.0d / ((double) ratio)));
        } else {
            // Ratios in (0.5, 0.5625] divide the long side by 1280, with a floor of 1; 1920x1080
            // gives 1.
            sampleSize = longSide / 1280;
            if (sampleSize == 0) {
                sampleSize = 1;
            }
        }
        options.inSampleSize = sampleSize;
        InputStream inputStream = input.openStream();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            inputStream.close();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A null bitmap skips encoding, so outputFile is still created but left empty.
        if (bitmap != null) {
            JpegMarkers jpegMarkers = JpegMarkers.SINGLE;
            // Only the first three bytes are compared with JPEG_HEADER. An empty array from a
            // failed read makes the input count as non-JPEG, so it is encoded without rotation.
            byte[] header = JpegMarkers.readAllBytes(input.openStream());
            int rotation = 0;
            boolean isJpeg;
            if (header != null && header.length >= 3) {
                isJpeg = Arrays.equals(jpegMarkers.JPEG_HEADER, new byte[]{header[0], header[1], header[2]});
            } else {
                isJpeg = false;
            }
            if (isJpeg) {
                byte[] data = JpegMarkers.readAllBytes(input.openStream());
                if (data != null) {
                    // Walk the JPEG segments to the EXIF block and read its orientation tag.
                    int offset = 0;
                    // The loop repeats only through continue. Every path that reaches the length
                    // check below ends at the final break, so at most one matching segment is
                    // parsed.
                    while (true) {
                        int length;
                        if (offset + 3 < data.length) {
                            int next = offset + 1;
                            if ((data[offset] & 0xff) == 255) {
                                int marker = data[next] & 0xff;
                                // A second 255 moves on by one byte, so the next 255 is tried as
                                // the marker start.
                                if (marker == 255) {
                                    offset = next;
                                    continue;
                                }
                                next = offset + 2;
                                // Markers 216 and 1 carry no length field, so only their two bytes
                                // are skipped.
                                if (marker == 216 || marker == 1) {
                                    offset = next;
                                    continue;
                                }
                                // Markers 217 and 218 end the walk with rotation left at 0.
                                if (marker == 217 || marker == 218) {
                                    offset = next;
                                    length = 0;
                                } else {
                                    // Big-endian segment length counting its own two bytes but not
                                    // the marker; a segment at offset 2 with length 100 ends at
                                    // 104.
                                    length = JpegMarkers.readInt(data, next, 2, false);
                                    if (length < 2) {
                                        break;
                                    }
                                    next += length;
                                    if (next > data.length) {
                                        break;
                                    }
                                    // Segments other than marker 225, or whose signature bytes
                                    // don't match, are skipped whole.
                                    if (marker != 225 || length < 8 || JpegMarkers.readInt(data, offset + 4, 4, false) != 1165519206
                                            || JpegMarkers.readInt(data, offset + 8, 2, false) != 0) {
                                        offset = next;
                                        continue;
                                    }
                                    // offset now points past the marker, the length field and six
                                    // signature bytes, and length counts only the data after them:
                                    // length 100 leaves 92 bytes from offset + 10.
                                    offset += 10;
                                    length -= 8;
                                }
                            } else {
                                offset = next;
                                length = 0;
                            }
                        } else {
                            length = 0;
                        }
                        if (length > 8) {
                            // The first four bytes must be one of two byte-order values; the first
                            // selects little-endian for every later read.
                            int byteOrder = JpegMarkers.readInt(data, offset, 4, false);
                            if (byteOrder != 1229531648 && byteOrder != 1296891946) {
                                break;
                            }
                            boolean littleEndian = byteOrder == 1229531648;
                            // The stored offset plus 2 lands past the two-byte entry count. Stored
                            // 8 gives 10, so the count sits at offset + 8 and the first entry at
                            // offset + 10. The bounds keep it past the 8 header bytes and inside
                            // the segment.
                            int ifdOffset = JpegMarkers.readInt(data, offset + 4, 4, littleEndian) + 2;
                            if (ifdOffset >= 10 && ifdOffset <= length) {
                                int entry = offset + ifdOffset;
                                int remaining = length - ifdOffset;
                                int count = JpegMarkers.readInt(data, entry - 2, 2, littleEndian);
                                while (true) {
                                    int left = count - 1;
                                    // Each entry is 12 bytes, with the tag first and the value at
                                    // byte 8. remaining stops the scan before an entry runs past
                                    // the segment.
                                    if (count <= 0 || remaining < 12) {
                                        break;
                                    }
                                    // Tag 274 ends the scan whatever its value; values other than
                                    // 3, 6 or 8 leave rotation at 0.
                                    if (JpegMarkers.readInt(data, entry, 2, littleEndian) == 274) {
                                        int orientation = JpegMarkers.readInt(data, entry + 8, 2, littleEndian);
                                        if (orientation == 3) {
                                            rotation = 180;
                                        } else if (orientation == 6) {
                                            rotation = 90;
                                        } else if (orientation == 8) {
                                            rotation = 270;
                                        }
                                        break;
                                    }
                                    entry += 12;
                                    remaining -= 12;
                                    count = left;
                                }
                            }
                        }
                        break;
                    }
                }
                Matrix matrix = new Matrix();
                // Rotation is applied to every JPEG, even when it is 0.
                matrix.postRotate((float) rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The bitmap is recycled right after encoding, so it must not be used again.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            bitmap.recycle();
        }
        // Creates or truncates outputFile and writes the whole buffer in one call.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        byteArrayOutputStream.close();
    }
}
