package app.support;

public final class RoleLabels {

    /**
     * Maps -1 to normalUser, 1 to voiceAnchor and 2 to 1v1Anchor; null and anything else give
     * unknown.
     */
    public static final String roleLabel(Integer role) {
        return (role == null || role.intValue() != -1) ? (role == null || role.intValue() != 1) ? (role == null || role.intValue() != 2) ? "unknown" : "1v1Anchor" : "voiceAnchor" : "normalUser";
    }
}
