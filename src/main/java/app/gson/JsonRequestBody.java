package app.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * The content is fixed at construction. The reported length and the bytes written both come from
 * that one value.
 */
public final class JsonRequestBody extends RequestBody {

    public final MediaType mediaType;
    public final my.i_2 content;

    public JsonRequestBody(MediaType mediaType, my.i_2 content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long a() {
        // Widened from the value returned by content.d().
        return (long) this.content.d();
    }

    @Override
    public final MediaType b() {
        return mediaType;
    }

    @Override
    public final void c(my.g_2 sink) {
        sink.D(this.content);
    }

}
