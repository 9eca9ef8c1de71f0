/*
 * Supplier whose every invoke returns a new, empty ArrayList, so callers never share a list.
 */
package app.room2;


import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class EmptyListProvider implements Function0 {

    public EmptyListProvider() {
    }


    @Override
    public final Object invoke() {

        return new ArrayList();
    }
}
