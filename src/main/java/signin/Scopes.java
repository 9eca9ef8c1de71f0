/*
 * Holds one FamilyApiService that is created when the class is first loaded.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public final class Scopes {
    public static final FamilyApiService service = new FamilyApiService();
    static {
        new ClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
