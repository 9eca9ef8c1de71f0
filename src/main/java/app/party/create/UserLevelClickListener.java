/*
 * Records a statistics event with operate type "viewLevel" when tapped, then opens the user level
 * route.
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import com.alibaba.android.arouter.launcher.ARouter;

public final class UserLevelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The event is sent before navigation starts, unlike the create-room listener, which
        // navigates first.
        HashMap map = MapsKt.hashMapOf(new Pair<>("torririx_operateType_var", "viewLevel"));
        SalamStatManager.getInstance().statEvent("torririx_cannotSubjectActivityOperate", map);
        ARouter.getInstance();
        ARouter.getInstance().build("/me/user_level").navigation();
    }
}
