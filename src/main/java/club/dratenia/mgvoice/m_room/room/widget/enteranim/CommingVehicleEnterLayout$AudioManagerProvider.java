/*
 * Supplies the system audio service lazily: invoke looks up the "audio" service from the stored
 * context and returns it as an AudioManager, or null when the result is not one.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CommingVehicleEnterLayout$AudioManagerProvider extends Lambda implements Function0 {
    public final Context context;

    public CommingVehicleEnterLayout$AudioManagerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object service = context.getSystemService("audio");
        return (AudioManager) (service instanceof AudioManager ? service : null);
    }
}
