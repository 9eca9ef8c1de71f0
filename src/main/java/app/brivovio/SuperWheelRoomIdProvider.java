/*
 * Function0 that reads the room_id string from the wheel dialog's arguments whenever it is
 * invoked.
 */
package app.brivovio;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment;

/**
 * Returns the fragment's {@code room_id} argument, or an empty string.
 */
public final class SuperWheelRoomIdProvider implements kotlin.jvm.functions.Function0 {
       public final SuperWheelDialogFragment fragment;

       public SuperWheelRoomIdProvider(SuperWheelDialogFragment fragment) {
           this.fragment = fragment;
       }

       @Override
       public Object invoke() {
           BaseBundle arguments = fragment.getArguments();
           // Bundle.getString with a default also returns the default when the key is absent or
           // maps to null, so null here comes only from missing arguments; both cases end as an
           // empty string.
           String string = arguments != null ? arguments.getString("room_id", "") : null;
           return string != null ? string : "";
       }
}
