package userhome;

import java.util.ArrayList;

import kotlinfunctions.NoArgFunction;

public final class EmptyListSupplier implements NoArgFunction {
    /**
     * Returns a new list on each call, so callers never share one.
     */
    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
