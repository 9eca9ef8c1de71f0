/*
 * Kind 0 reads the "room_id" string from a ban-room dialog's arguments, and any other kind builds
 * the family home adapter for a FamilyHomeActivity. That adapter takes the family id as its title
 * and the family name as its description. It registers one layout for each item type from 1 to 5
 * and uses the activity as its listener. The source is cast per kind.
 */
package app.roomdialog;

import android.os.BaseBundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.home.FamilyHomeActivity;
import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog;

import java.util.ArrayList;

public final class FamilyHomeAdapterProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object source;

    public FamilyHomeAdapterProvider(Object obj, int i10) {
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle arguments = ((BanRoomDialog) this.source).getArguments();
                if (arguments != null) {
                    return arguments.getString("room_id");
                }
                return null;
            default:
                FamilyHomeActivity familyHomeActivity = (FamilyHomeActivity) this.source;
                // A null id or name becomes an empty string, so the adapter never holds null in
                // these fields.
                String str = familyHomeActivity.familyId;
                String str2 = "";
                if (str == null) {
                    str = str2;
                }
                String str3 = familyHomeActivity.familyName;
                if (str3 != null) {
                    str2 = str3;
                }
                ArrayList arrayList = familyHomeActivity.getAdapterItems();
                FamilyHomeAdapter familyHomeAdapter = new FamilyHomeAdapter(arrayList);
                // The title holds the id, not a display title, and the family click handler later
                // passes it on as "family_id".
                familyHomeAdapter.title = str;
                familyHomeAdapter.desc = str2;
                // Item types map to layouts as follows: 1 head, 2 star, 3 topic, 4 members, 5
                // empty topic; no layout is registered here for any other type.
                familyHomeAdapter.addItemType(1, R.layout.item_family_home_head);
                familyHomeAdapter.addItemType(2, R.layout.item_family_guild_star);
                familyHomeAdapter.addItemType(3, R.layout.item_family_guild_topic);
                familyHomeAdapter.addItemType(4, R.layout.item_family_guild_members);
                familyHomeAdapter.addItemType(5, R.layout.item_family_guild_topic_empty);
                familyHomeAdapter.listener = familyHomeActivity;
                return familyHomeAdapter;
        }
    }
}
