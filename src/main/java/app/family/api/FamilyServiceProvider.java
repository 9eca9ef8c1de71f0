/*
 * Lazily creates one FamilyService from ApiManager's shared Retrofit. Both objects are cached in
 * static fields, so later calls reuse them.
 */
package app.family.api;

import app.net.ApiManager;

import retrofit2.Retrofit;

public final class FamilyServiceProvider {

    public static Retrofit retrofit = null;
    public static FamilyService familyService = null;

    public static FamilyService getFamilyService() {
        if (familyService == null) {
            if (retrofit == null) {
                retrofit = ApiManager.getRetrofit();
            }
            familyService = retrofit.create(FamilyService.class);
        }
        return familyService;
    }

}
