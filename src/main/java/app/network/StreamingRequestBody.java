/*
 * Wraps a request body so that it is gzip-compressed while being written, keeping the wrapped
 * body's media type.
 */
package app.network;

import okio.Okio;

import okio.BufferedSink;
import okio.GzipSink;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class StreamingRequestBody extends RequestBody {
    public final RequestBody delegate;

    public StreamingRequestBody(RequestBody body) {
        delegate = body;
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final long contentLength() {
        // -1 marks the length as unknown, since the compressed size exists only after writing.
        return -1L;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws java.io.IOException {
        BufferedSink bufferedSink = Okio.buffer(new GzipSink(sink));
        delegate.writeTo(bufferedSink);
        // Closing finishes the gzip stream; without it the compressed output is incomplete.
        bufferedSink.close();
    }
}
