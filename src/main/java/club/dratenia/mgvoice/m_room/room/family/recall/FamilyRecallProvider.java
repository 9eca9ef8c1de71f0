/*
 * Handles an incoming family recall message. On the main thread it shows the recall overlay for
 * the bean. It then records a show event, but only when the bean's room has both a non-blank id
 * and a non-blank creator id. Off the main thread it wraps the bean in a FamilyRecallTask, which
 * repeats the same steps, and passes that task to EventBus.post. The @Route path lets the class be
 * looked up as an ARouter provider.
 */
package club.dratenia.mgvoice.m_room.room.family.recall;

import android.content.Context;

import club.dratenia.mgvoice.core.arouter.provider.family.IFamilyRecallProvider;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;

import upload.MimeMaps;

import family.recall.RecallOverlayManager;

import text.StringUtils;

import app.chat.view.UiUtilsKt;

import app.image.EventBus;

@Route(path = "/room/family_recall_provider")
public final class FamilyRecallProvider implements IFamilyRecallProvider {
    @Override
    public final void handleFamilyRecall(FamilyRecallMessageBean familyRecallMessageBean) {
        if (UiUtilsKt.isMainThread()) {
            RecallOverlayManager.getInstance().show(familyRecallMessageBean);
            // Despite its name, roomId ends up holding the room's creator_id and is sent as the
            // host id, while roomId2 holds the room id.
            String roomId = null;
            BaseRoomBean room = familyRecallMessageBean.getRoom();
            String roomId2 = room != null ? room.id : null;
            BaseRoomBean room2 = familyRecallMessageBean.getRoom();
            if (room2 != null) {
                roomId = room2.creator_id;
            }
            // Both values must be non-null and non-blank. A null room leaves both null, so no
            // event is sent, but the overlay has already been shown.
            if (roomId2 != null && !StringUtils.isBlank(roomId2) && roomId != null && !StringUtils.isBlank(roomId)) {
                HashMap statParams = MimeMaps.hashMapOf("torririx_hostId_var", roomId, "torririx_roomId_var", roomId2);
                SalamStatManager.getInstance().statEvent("torririx_familyCallUpShow", statParams);
            }
            return;
        }
        // Not on the main thread: run the same work there
        EventBus.post(new FamilyRecallTask(familyRecallMessageBean));
    }

    @Override
    public final void init(Context context) {
    }
}
