/*
 * Request body holding prebuilt bytes and their media type, written unchanged to the sink.
 */
package app.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class JsonRequestBody extends RequestBody {

    public final MediaType mediaType;
    public final okio.ByteString content;

    public JsonRequestBody(MediaType mediaType, okio.ByteString content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    /**
     * The exact length is known in advance, so OkHttp can send a fixed Content-Length.
     */
    @Override
    public final long contentLength() {
        // Widened from the value returned by content.size().
        return (long) this.content.size();
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    /**
     * The ByteString is not drained, so the body can be written again, for example on a retry.
     */
    @Override
    public final void writeTo(okio.BufferedSink sink) throws java.io.IOException {
        sink.write(this.content);
    }

}
