/*
 * Reacts to a toggle by setting or clearing a location offset on each mic seat model the container
 * holds. It acts only when the enabled state actually changes, and it stores the new state on the
 * container. Turning the toggle off forces an offset of 0, whatever value was passed.
 */
package app.room.mic2;

import app.chat.helper.ToggleListener;

import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;

import java.util.Iterator;

public final class MicLocationOffsetListener implements ToggleListener {
    public final MicContainerView micContainer;

    public MicLocationOffsetListener(MicContainerView micContainerView) {
        this.micContainer = micContainerView;
    }

    @Override // app.chat.helper.ToggleListener
    public final void onStateChanged(int i, boolean z) {
        MicContainerView container = this.micContainer;
        if (container.offsetEnabled != z) {
            container.offsetEnabled = z;
            if (!z) {
                i = 0;
            }
            Iterator it = container.micItems.iterator();
            int index = 0;
            while (it.hasNext()) {
                int index2 = index + 1;
                RoomMicViewModel next = (RoomMicViewModel) it.next();
                if (i == 0) {
                    next.roomMicBean.setLocationOffset(0);
                } else if (container.getChildCount() > index) {
                    next.roomMicBean.setLocationOffset(i);
                }
                index = index2;
            }
        }
    }
}
