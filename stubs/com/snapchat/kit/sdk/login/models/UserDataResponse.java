// Stand-in for Snap Kit's user data models (com.snapchat.kit.sdk.login.models), not served here.
package com.snapchat.kit.sdk.login.models;

/**
 * Getter-only holders; the fields stay null unless a deserializer fills them.
 */
public class UserDataResponse {
    private UserData data;

    public UserData getData() {
        return data;
    }

    public static class UserData {
        private MeData me;

        public MeData getMe() {
            return me;
        }
    }

    public static class MeData {
        private String displayName;
        private String externalId;

        public String getDisplayName() {
            return displayName;
        }

        public String getExternalId() {
            return externalId;
        }
    }
}
