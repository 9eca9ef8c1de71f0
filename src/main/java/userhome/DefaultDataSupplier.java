package userhome;

import kotlinfunctions.NoArgFunction;

import model.DefaultData;

public final class DefaultDataSupplier implements NoArgFunction {
    /**
     * A fresh DefaultData instance on every call; none is cached.
     */
    @Override
    public Object invoke() {
        return new DefaultData();
    }
}
