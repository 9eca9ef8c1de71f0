package qsbk.app.chat.common.utils.gson;

import com.google.gson.TypeAdapter;

import et.a_2;
import et.b_2;
import et.c_2;

/**
 * Reads JSON null and the text "null" as an empty string, and booleans as their text.
 */
public class StringAdapter extends TypeAdapter<Object> {

    @Override
    public final Object read(a_2 in) {
        b_2 token = in.L0();
        // The null token must be consumed, or the reader would stay on it.
        if (token == b_2.NULL) {
            in.C0();
            return "";
        } else if(token == b_2.BOOLEAN) {
            return Boolean.toString(in.p0());
        }
        String value = in.E0();
        // Case-insensitive, so "NULL" and "Null" also become "".
        return ("null".equalsIgnoreCase(value)) ? "" : value;
    }

    @Override
    public final void write(c_2 out, Object value) {
        // The cast means a value that is not a String throws ClassCastException.
        out.w0((String) value);
    }
}
