/*
 * Handles the audio-permission result before an automatic move onto a mic seat. When permission is
 * granted, it reads the user's role from the container. If that role may take a seat, it launches
 * AutoUpMicCoroutine with the stored position and AutoUseMic in the container's coroutine scope. A
 * denial clears the container's pending up-mic flag and shows a toast. A grant with no role info,
 * or with a role that is not allowed, launches nothing and leaves upMicPending unchanged.
 */
package app.room.mic2;

import app.toast.ToastHelper;
import club.dratenia.mgvoice.core.model.AutoUseMic;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MicPermissionCallback implements Function1 {
    public final AutoUseMic autoUse;
    public final MicContainerView micContainer;
    public final int position;

    public MicPermissionCallback(MicContainerView micContainer, int position, AutoUseMic autoUse) {
        this.micContainer = micContainer;
        this.position = position;
        this.autoUse = autoUse;
    }

    @Override
    public final Object invoke(Object obj) {
        // The emitted value must be a Boolean; the unboxing on the next line throws
        // NullPointerException for a null emission.
        Boolean bool = (Boolean) obj;
        boolean permitted = bool.booleanValue();
        String str = null;
        MicContainerView micContainerView = this.micContainer;
        if (permitted) {
            UserInRoomInfo userInRoomInfo = micContainerView.userInRoomInfo;
            if (userInRoomInfo != null) {
                str = userInRoomInfo.role;
            }
            if (str != null) {
                int position = this.position;
                AutoUseMic autoUse = this.autoUse;
                // members, admins and owners may go up; visitors only when the room allows it
                boolean z = true;
                // The hash only narrows the candidates; equals confirms each match, because
                // different strings can share a hash. Any role not matched sets z to false.
                switch (str.hashCode()) {
                    case -1077769574:
                        if (str.equals("member")) {
                            break;
                        }
                        z = false;
                        break;
                    case 0:
                        if (str.equals("")) {
                            // An empty role is allowed only when room info is loaded and
                            // is_tourist_on_mike is set; a null roomInfo denies it.
                            FullRoomBean roomInfo = micContainerView.roomInfo;
                            if (roomInfo != null && roomInfo.is_tourist_on_mike) {
                                break;
                            }
                        }
                        z = false;
                        break;
                    case 92668751:
                        if (str.equals("admin")) {
                            break;
                        }
                        z = false;
                        break;
                    case 106164915:
                        if (str.equals("owner")) {
                            break;
                        }
                        z = false;
                        break;
                    default:
                        z = false;
                        break;
                }
                if (z) {
                    // launch takes the container as its CoroutineScope, so the job lives in that
                    // scope, and DEFAULT start schedules it at once.
                    BuildersKt.launch(micContainerView, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoUpMicCoroutine(micContainerView, position, autoUse, null));
                }
            }
        } else {
            // Only the denied branch clears upMicPending.
            micContainerView.upMicPending = false;
            ToastHelper.INSTANCE.makeTextToast(micContainerView.getContext(), club.dratenia.mgvoice.R.string.room_audio_permission_denied_up_mic_failed).show();
        }
        return Unit.INSTANCE;
    }
}
