/*
 * Value provider that always returns null.
 */
package app.anim;

public final class NullValueProvider implements eh.e_2 {

    @Override
    public final Object getValue() {
        return null;
    }

}
