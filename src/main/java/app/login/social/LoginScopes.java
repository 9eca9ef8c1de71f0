/*
 * Maps short profile-field keys from experiment config to the permission names Facebook expects
 * and to Google scope URIs, which the two login handlers read.
 */
package app.login.social;

import java.util.HashMap;

public final class LoginScopes {

    /**
     * Keys are gender, location, birthday and email; a key that is not listed returns null from
     * get.
     */
    public static final HashMap<String, String> facebookFieldScopes = new HashMap<>(8);

    static {
        facebookFieldScopes.put("gender", "user_gender");
        facebookFieldScopes.put("location", "user_location");
        facebookFieldScopes.put("birthday", "user_birthday");
        facebookFieldScopes.put("email", "email");
    }

    /**
     * Covers agerange but not email, so the same config key can mean a scope on one platform and
     * nothing on the other.
     */
    public static final HashMap<String, String> googleScopeUrls = new HashMap<>(8);

    static {
        googleScopeUrls.put("gender", "https://www.googleapis.com/auth/user.gender.read");
        googleScopeUrls.put("location", "https://www.googleapis.com/auth/user.addresses.read");
        googleScopeUrls.put("birthday", "https://www.googleapis.com/auth/user.birthday.read");
        googleScopeUrls.put("agerange", "https://www.googleapis.com/auth/profile.agerange.read");
    }
}
