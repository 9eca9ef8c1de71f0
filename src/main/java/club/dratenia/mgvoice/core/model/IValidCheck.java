/*
 * Lets a type report through one method whether its own data is usable.
 */
package club.dratenia.mgvoice.core.model;

public interface IValidCheck {
    boolean valid();
}
