/*
 * Applies a tap on the mic-count list: it stores the tapped option's mic count on the activity,
 * marks that row as the only selected one, redraws the list and tells the activity the count
 * changed.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.m_room.model.RoomMikeListItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MicCountItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RoomMicCountActivity activity;

    public final RoomMicCountActivity.RoomMicCountAdapter adapter;

    public MicCountItemClickListener(final RoomMicCountActivity activity, final RoomMicCountActivity.RoomMicCountAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!(adapter instanceof RoomMicCountActivity.RoomMicCountAdapter)) {
            return;
        }
        // The row is looked up by position in the activity's item list, not in the clicked
        // adapter, so both must keep the same order.
        RoomMikeListItemBean data = (RoomMikeListItemBean) (activity.getMicItems().get(position)).mData;
        // Rows with a mic count of 0 are ignored and leave the current selection untouched.
        if (data.getMicCount() == 0) {
            return;
        }
        this.activity.micCount = data.getMicCount();
        // Clearing every row before selecting one keeps exactly one row selected, for example when
        // tapping an 8-mic row after a 5-mic row was chosen.
        for (SelectedBean selectedBean : this.activity.getMicItems()) {
            selectedBean.setSelected(false);
        }
        activity.getMicItems().get(position).setSelected(true);
        // The adapter stored in the field is refreshed, not the one passed to this callback.
        this.adapter.notifyDataSetChanged();
        activity.onMicCountChanged();
    }
}
