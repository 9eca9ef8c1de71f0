/*
 * Holds whether a user counts as returning, plus a message and a link that both start as empty
 * strings rather than null. No serialized names are declared, so any mapping uses the field names.
 */
package club.dratenia.mgvoice.core.model;

public final class ReturnUser {
    private String deepLink = "";
    private String message = "";
    private boolean isReturn;

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isReturn() {
        return this.isReturn;
    }

    public final void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }
}
