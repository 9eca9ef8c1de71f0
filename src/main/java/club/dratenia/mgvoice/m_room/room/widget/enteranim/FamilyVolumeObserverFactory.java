package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;

import ktfunctions.Func0;

import ktinternal.LambdaBase;

import util.VolumeChangeObserver;

/**
 * Builds the VolumeChangeObserver from the context captured when the field was initialized. The
 * caller sets the listener and registers it.
 */
public final class FamilyVolumeObserverFactory extends LambdaBase implements Func0<VolumeChangeObserver> {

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
