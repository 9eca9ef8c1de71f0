package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

import java.util.HashMap;

import kotlinbase.Pair2;
import kotlincollections.MapUtils;
import router.ArouterNavigator;

/**
 * Opens room creation, then logs the action under the shared event name.
 */
public final class CreateRoomClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = PartyCreateActivity.INITIAL_INDEX;
        ArouterNavigator.getInstance();
        ArouterNavigator.build("/room/create").navigation();
        // The operateType value tells this action apart from viewLevel.
        HashMap map = MapUtils.hashMapOf(new Pair2<>("torririx_operateType_var", "createRoom"));
        SalamStatManager.getInstance().statEvent("torririx_cannotSubjectActivityOperate", map);
    }
}
