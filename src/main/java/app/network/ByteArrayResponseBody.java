/*
 * Serves a response body from an in-memory byte array with a given media type, passing
 * errorMessage on to TextResponseBody.
 */
package app.network;

import app.gson.TextResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.MediaType;

public final class ByteArrayResponseBody extends TextResponseBody {
    public final byte[] bodyBytes;
    public final MediaType contentTypeValue;

    public ByteArrayResponseBody(String errorMessage, MediaType contentType, byte[] bytes) {
        super(errorMessage);
        this.contentTypeValue = contentType;
        this.bodyBytes = bytes;
    }

    @Override
    public final MediaType contentType() {
        return this.contentTypeValue;
    }

    @Override
    public final long contentLength() {
        return (long) this.bodyBytes.length;
    }

    @Override
    public final BufferedSource source() {
        // Each call writes the bytes into a new Buffer, so the body can be read more than once.
        // bytes must not be null here or in contentLength.
        Buffer buffer = new Buffer();
        buffer.write(this.bodyBytes);
        return buffer;
    }
}
