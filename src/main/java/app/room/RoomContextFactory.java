/*
 * One Function0 that builds one of two room helpers, chosen by type.
 */
package app.room;

import android.content.Context;

import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.FavorGestureListener;

import app.util3.VolumeMonitor;

import kotlin.jvm.functions.Function0;

import androidx.core.view.GestureDetectorCompat;

public final class RoomContextFactory implements Function0 {
    public final int type;
    public final Context context;

    public RoomContextFactory(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Context context = this.context;
        // Type 0 requires the context to be a RoomActivity, or the cast throws ClassCastException,
        // and returns a gesture detector driven by FavorGestureListener. Every other type, such as
        // 1, returns VolumeMonitor.create(context).
        switch (type) {
            case 0: {
                RoomActivity roomActivity = (RoomActivity) context;
                return new GestureDetectorCompat(roomActivity, new FavorGestureListener(roomActivity));
            }
            default: {
                return VolumeMonitor.create(context);
            }
        }
    }
}
