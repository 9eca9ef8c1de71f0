/*
 * No-argument function whose result depends on type: 0 returns a new AckReporter on each call, and
 * any other value returns Unit.
 */
package room.presenter;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import torririx.AckReporter;

public final class RoomCallbackInvoker implements Function0 {
    public final int type;

    public RoomCallbackInvoker(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new AckReporter();
            default:
                return Unit.INSTANCE;
        }
    }
}
