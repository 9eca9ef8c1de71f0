/*
 * Opens the room creation route when tapped, then records a statistics event with operate type
 * "createRoom".
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import com.alibaba.android.arouter.launcher.ARouter;

public final class CreateRoomClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance();
        // Navigation is started before the event is sent, so the event is logged after the route
        // request.
        ARouter.getInstance().build("/room/create").navigation();
        HashMap map = MapsKt.hashMapOf(new Pair<>("torririx_operateType_var", "createRoom"));
        SalamStatManager.getInstance().statEvent("torririx_cannotSubjectActivityOperate", map);
    }
}
