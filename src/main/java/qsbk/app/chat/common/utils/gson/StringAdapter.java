/*
 * A lenient String adapter that tolerates null and boolean tokens. Numbers also come back as their
 * text, because nextString accepts numeric tokens; objects and arrays still throw.
 */
package qsbk.app.chat.common.utils.gson;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Reads JSON null and the text "null" as an empty string, and booleans as their text.
 */
public class StringAdapter extends TypeAdapter<Object> {

    @Override
    public final Object read(JsonReader in) throws java.io.IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        } else if(token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        String value = in.nextString();
        // The comparison ignores case, so "NULL" and "Null" also become "".
        return ("null".equalsIgnoreCase(value)) ? "" : value;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws java.io.IOException {
        // The value is cast to String, and a null value is written as JSON null, while a JSON null
        // that is read back becomes "".
        out.value((String) value);
    }
}
