package app.common.context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's shared Gson: objects to JSON and back. A blank or malformed text reads as null.
 */
public final class JsonUtils {

    private static final Gson GSON = newGsonBuilder().create();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** A builder set up as the shared Gson is, for callers that add their own settings. */
    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder();
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(Class<T> cls, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A JSON array read as a list of cls. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
