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
    public final long contentLength() {
        // Widened from the value returned by content.d().
        return (long) this.content.d();
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(my.g_2 sink) throws java.io.IOException {
        sink.D(this.content);
    }

}
