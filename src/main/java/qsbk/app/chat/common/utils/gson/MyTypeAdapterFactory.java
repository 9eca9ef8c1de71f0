/*
 * Supplies Gson adapters for exactly two declared types and returns null for all others, so Gson
 * falls back to its own adapters. String gets a StringAdapter; the interface type Serializable
 * gets a SerializableAdapter that wraps Gson's Object adapter.
 */
package qsbk.app.chat.common.utils.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.Serializable;

public class MyTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();

        if (rawType == String.class) {
            return (TypeAdapter<T>) new StringAdapter();
        }

        // The match is on the exact declared type Serializable, not on classes that implement it,
        // such as Long.
        if (Serializable.class.equals(rawType)) {
            TypeAdapter<?> delegate = gson.getAdapter(com.google.gson.reflect.TypeToken.get(Object.class));
            SerializableAdapter serializableAdapter = new SerializableAdapter();
            serializableAdapter.delegate = delegate;
            return (TypeAdapter<T>) serializableAdapter;
        }

        return null;
    }

    /**
     * Reads numeric tokens straight from the reader; everything else goes through the delegate.
     */
    public static class SerializableAdapter extends TypeAdapter<Object> {

        /**
         * The field must be set before read or write runs; create assigns it right after
         * construction.
         */
        public TypeAdapter<?> delegate;

        @Override
        public final Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            // nextLong is tried first so whole numbers stay Long (42 becomes 42L, not 42.0). For
            // 1.5 it throws NumberFormatException, and the catch reads the same token again as a
            // Double.
            if (in.peek().equals(JsonToken.NUMBER)) {
                try {
                    return in.nextLong();
                } catch (NumberFormatException e) {
                    return in.nextDouble();
                }
            }
            return delegate.read(in);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter out, Object value) throws java.io.IOException {
            ((TypeAdapter<Object>) delegate).write(out, value);
        }
    }
}
