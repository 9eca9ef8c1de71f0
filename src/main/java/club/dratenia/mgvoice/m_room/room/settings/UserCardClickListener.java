/*
 * Constructor integer picks the action. 0 finishes the room name edit activity. Other values open
 * the target user's home page and then log a card-click stat event carrying the user id.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import kotlin.collections.MapsKt;
import app.about.handlers.RouteHelper;
import kotlin.Pair;

import java.util.HashMap;

public final class UserCardClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public UserCardClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RoomNameEditActivity) this.target).finish();
                return;
            default:
                User user = (User) this.target;
                // Navigation uses the raw id, which may be null, and is called with no context
                // argument.
                RouteHelper.buildPostcard("/me/home_page").withString("userId", user.id).navigation();
                String id = user.id;
                // The stat map gets an empty string for a null id, so the event is still logged
                // with that key present.
                String s = id == null ? "" : id;
                HashMap map = MapsKt.hashMapOf(new Pair("torririx_beUserId_var", s));
                // Logged after navigation is requested, so the event fires whether or not the
                // route resolves.
                SalamStatManager.getInstance().statEvent("torririx_imInfoCardClick", map);
                return;
        }
    }
}
