package app.gson;

import xx.f0_2;
import xx.x_2;

/**
 * The content is fixed at construction. The reported length and the bytes written both come from
 * that one value.
 */
public final class JsonRequestBody extends f0_2 {

    public final x_2 mediaType;
    public final my.i_2 content;

    public JsonRequestBody(x_2 mediaType, my.i_2 content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long a() {
        // Widened from the value returned by content.d().
        return (long) this.content.d();
    }

    @Override
    public final x_2 b() {
        return mediaType;
    }

    @Override
    public final void c(my.g_2 sink) {
        sink.D(this.content);
    }

}
