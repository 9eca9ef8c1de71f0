/*
 * Empty ApiOptions type for an API that takes no options. Any two instances are equal because
 * every compared pair is null against null, and hashCode is a fixed value, so equal objects hash
 * alike.
 */
package signin;

import java.util.Arrays;

import java.util.Objects;

public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    /**
     * Shared instance; the int constructor argument is ignored.
     */
    public static final signin.NoOptions DEFAULT = new signin.NoOptions(0);

    public NoOptions() {}

    public NoOptions(int i) {}

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof signin.NoOptions)) return false;
        return Objects.equals(null, null) &&
               Objects.equals(null, null) &&
               Objects.equals(null, null) &&
               Objects.equals(null, null) &&
               Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
