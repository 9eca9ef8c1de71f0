/*
 * Gson exclusion strategy that skips every field carrying the runtime-retained GsonExclude
 * annotation and never skips whole classes. INSTANCE holds no state, so one shared instance is
 * enough.
 */
package qsbk.app.chat.common.utils.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class ExcludeAnnotatedFieldStrategy implements ExclusionStrategy {

    public static final ExcludeAnnotatedFieldStrategy INSTANCE = new ExcludeAnnotatedFieldStrategy();

    @Override
    public final boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(GsonExclude.class) != null;
    }

    @Override
    public final boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
