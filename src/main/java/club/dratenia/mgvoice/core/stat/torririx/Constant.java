/*
 * Builds the one shared Gson that the stat cache uses to read and write its JSON file. It
 * registers a lenient adapter for int and Integer plus MyTypeAdapterFactory, all in a static
 * initializer that runs on first use of the class.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import qsbk.app.chat.common.utils.gson.MyTypeAdapterFactory;

public final class Constant {
    public static final Gson gson;

    static {
        // Lenient int adapter: a value that is not a plain int is skipped and read as 0.
        TypeAdapter intAdapter = new TypeAdapter() {
            @Override
            public final Object read(JsonReader reader) {
                try {
                    return reader.nextInt();
                } catch (Throwable e) {
                    try {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            reader.nextInt();
                        }
                        reader.endArray();
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                    return 0;
                }
            }

            @Override
            public final void write(JsonWriter writer, Object value) throws java.io.IOException {
                writer.value((Number) value);
            }
        };
        GsonBuilder builder = new GsonBuilder();
        // The same adapter serves both the primitive int and boxed Integer fields.
        TypeAdapterFactory factory = TypeAdapters.newFactory(int.class, Integer.class, intAdapter);
        builder.registerTypeAdapterFactory(factory);
        // GsonBuilder consults the factories registered later first, so MyTypeAdapterFactory is
        // asked before the int adapter for any type it handles.
        builder.registerTypeAdapterFactory(new MyTypeAdapterFactory());
        gson = builder.create();
    }
}
