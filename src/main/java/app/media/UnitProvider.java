package app.media;

import kotlinfunctions.ValueFunction;

import app.results.UnitValue;

public final class UnitProvider implements ValueFunction {

    public final int kind;

    public UnitProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
