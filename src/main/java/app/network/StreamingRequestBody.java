package app.network;

import app.chat.helper.TagBadgeBase;

import my.g_2;
import my.n_2;
import my.v_2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Forwards the content type and writing to the delegate but always reports length -1.
 */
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
        return -1L;
    }

    @Override
    public final void writeTo(g_2 sink) throws java.io.IOException {
        v_2 bufferedSink = TagBadgeBase.wrap(new n_2(sink));
        delegate.writeTo(bufferedSink);
        // Closed only after the delegate has written everything.
        bufferedSink.close();
    }
}
