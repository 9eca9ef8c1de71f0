package app.network;

import app.chat.helper.TagBadgeBase;

import my.g_2;
import my.n_2;
import my.v_2;

import xx.f0_2;
import xx.x_2;

/**
 * Forwards the content type and writing to the delegate but always reports length -1.
 */
public final class StreamingRequestBody extends f0_2 {
    public final f0_2 delegate;

    public StreamingRequestBody(f0_2 body) {
        delegate = body;
    }

    @Override
    public final x_2 b() {
        return delegate.b();
    }

    @Override
    public final long a() {
        return -1L;
    }

    @Override
    public final void c(g_2 sink) {
        v_2 bufferedSink = TagBadgeBase.wrap(new n_2(sink));
        delegate.c(bufferedSink);
        // Closed only after the delegate has written everything.
        bufferedSink.close();
    }
}
