/*
 * Adapts a Kotlin function to an RxJava Consumer, so each item a stream emits goes either to an
 * unzip callback or to a gift action, as chosen by kind at construction.
 */
package app.game.h5;

import app.gift4.DualUserGiftAction;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final Function1 target;
    /**
     * Selects the cast made in accept, so target must be of the matching type or accept throws
     * ClassCastException.
     */
    public final int kind;

    public ConsumerAdapter(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 forwards to an unzip callback, any other kind to a gift action
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ((UnzipCallback) this.target).invoke(obj);
                return;
            }
            default: {
                ((DualUserGiftAction) this.target).invoke((kotlin.Pair) obj);
            }
        }
    }
}
