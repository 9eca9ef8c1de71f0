/*
 * Zero-argument factory that keeps a context and builds a VolumeChangeObserver for it on each
 * invoke; the layout wraps it in a lazy holder, so one observer is created on first use.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import helpers.VolumeChangeObserver;

import kotlin.jvm.internal.Lambda;

public final class CommingVehicleEnterLayout$VolumeObserverFactory extends Lambda implements Function0 {

    public final Context context;

    @Override
    public final Object invoke() {
        Context context = this.context;
        return new VolumeChangeObserver(context);
    }

    public CommingVehicleEnterLayout$VolumeObserverFactory(Context context) {
        super(0);
        this.context = context;
    }
}
