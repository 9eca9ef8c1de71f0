/*
 * Retrofit request converter that serializes a value with a Gson TypeAdapter into UTF-8 JSON bytes
 * and wraps them in a JsonRequestBody with a JSON media type.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE;
    public static final Charset UTF_8;

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T data) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        // The writer encodes characters as UTF-8 straight into an in-memory okio buffer, so no
        // temporary array is needed.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        com.google.gson.stream.JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, data);
        // Closing the JsonWriter also closes the underlying writer, which flushes its pending
        // characters into the buffer; without it, the size read next could miss trailing bytes.
        jsonWriter.close();
        // Reading exactly size() bytes drains the whole buffer into an immutable ByteString.
        okio.ByteString content = buffer.readByteString(buffer.size());
        return new JsonRequestBody(JSON_MEDIA_TYPE, content);
    }

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

}
