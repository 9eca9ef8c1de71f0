/*
 * Zero-argument factory whose shared INSTANCE builds a new EnterAnimConfig on each invoke; the
 * layout wraps it in a lazy holder, so one config is built per layout, on first use.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import animconfig.EnterAnimConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CommingVehicleEnterLayout$EnterAnimConfigFactory extends Lambda implements Function0 {
    public static final CommingVehicleEnterLayout$EnterAnimConfigFactory INSTANCE = new CommingVehicleEnterLayout$EnterAnimConfigFactory();

    public CommingVehicleEnterLayout$EnterAnimConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EnterAnimConfig();
    }
}
