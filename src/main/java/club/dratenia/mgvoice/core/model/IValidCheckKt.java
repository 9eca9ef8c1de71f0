/*
 * Null-safe check: a null object counts as invalid, otherwise the object's own valid() decides.
 */
package club.dratenia.mgvoice.core.model;

public final class IValidCheckKt {
    public static final <T extends  IValidCheck> boolean isValid(T check) {
        if (check == null) {
            return false;
        }
        return check.valid();
    }
}
