/*
 * Retrofit converter factory backed by one static Gson built from JsonUtils.newGsonBuilder().
 * Request bodies are written with a TypeAdapter looked up for each declared type, and response
 * bodies go to JsonResponseConverter with the same Gson and the target type.
 */
package app.gson;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.common.context.JsonUtils;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Not final, so a reassignment affects only converters created afterwards, because each
     * converter receives the current instance when it is built.
     */
    public static Gson gson;
    public static final GsonBuilder gsonBuilder;

    public static final GsonConverterFactory INSTANCE;

    /**
     * The adapter is resolved once per Retrofit method type and reused for every call that uses
     * the converter.
     */
    @Override
    public final Converter requestBodyConverter(final Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Nullable
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annos, Retrofit retrofit) {
        return new JsonResponseConverter(gson, type);
    }

    static {
        // INSTANCE is assigned before Gson is built, so code that reaches INSTANCE during this
        // initializer would find gson still null.
        GsonConverterFactory factory = new GsonConverterFactory();
        INSTANCE = factory;

        gsonBuilder = JsonUtils.newGsonBuilder();
        Gson created = gsonBuilder.create();
        gson = created;
    }

}
