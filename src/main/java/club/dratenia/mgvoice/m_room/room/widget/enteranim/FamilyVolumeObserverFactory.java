/*
 * Creates a VolumeChangeObserver for the stored context when invoked; the family layout calls it
 * lazily, then sets the listener and registers the observer.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import util.VolumeChangeObserver;

public final class FamilyVolumeObserverFactory extends Lambda<VolumeChangeObserver> implements Function0<VolumeChangeObserver> {

    public final Context context;

    public FamilyVolumeObserverFactory(Context context) {
        super(0);

        this.context = context;
    }

    @Override
    public final VolumeChangeObserver invoke() {
        return new VolumeChangeObserver(this.context);
    }

}
