package app.media;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Kotlin Function0 whose invoke returns Unit.INSTANCE whatever kind holds, so it works as a
 * callback that only yields Unit.
 */
public final class UnitProvider implements Function0 {

    public final int kind;

    public UnitProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
