/*
 * Handles taps on the room greeting list. When the tapped row is a normal greeting that is not the
 * room's current one, it shows a loading state and asks the activity to reload the room with that
 * greeting's id as the requested change.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GreetItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RoomGreetListActivity activity;

    public GreetItemClickListener(RoomGreetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RoomGreetListActivity.GreetItem item;
        RoomGreetTextBean.RoomGreetTxt data;
        // Clicks from any other adapter type are ignored, as are non-normal rows and rows that
        // carry no greeting text.
        if (adapter instanceof RoomGreetListActivity.GreetTxtAdapter) {
            item = (RoomGreetListActivity.GreetItem) ((RoomGreetListActivity.GreetTxtAdapter) adapter).getItem(position);

            if (item != null && item instanceof RoomGreetListActivity.GreetNormalItem && (data = item.getGreetTxt()) != null) {
                // With no room loaded, the current id counts as 0L; tapping the greeting that is
                // already selected sends nothing.
                if (!data.isChecked(this.activity.room != null ? this.activity.room.greet_txt_id : 0L)) {
                    this.activity.showLoading();
                    // The id is sent as a string under the key greet_txt_id, so an id of 42
                    // becomes "42".
                    this.activity.loadRoom(this.activity.getRoomId(),
                            MapsKt.hashMapOf(new Pair<>("greet_txt_id", String.valueOf(data.getId()))));
                }
            }
        }
    }
}
