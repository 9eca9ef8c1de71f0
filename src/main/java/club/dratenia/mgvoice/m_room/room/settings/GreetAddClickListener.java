/*
 * Guards the add-greeting button. It counts the custom greetings in the activity's adapter and
 * shows a one-button limit notice when five or more exist. Otherwise it routes to the greeting
 * editor with the room. When the adapter is missing, the click does nothing.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import app.image.StringFormatter;
import app.about.handlers.RouteHelper;

public final class GreetAddClickListener implements View.OnClickListener {

    public final RoomGreetListActivity activity;

    public GreetAddClickListener(RoomGreetListActivity roomGreetListActivity) {
        this.activity = roomGreetListActivity;
    }

    @Override
    public final void onClick(View view) {
        RoomGreetListActivity activity = this.activity;
        BaseQuickAdapter adapter = activity.adapter;
        // -1 means the list is not ready yet
        int customCount;
        if (adapter == null) {
            customCount = -1;
        } else {
            List data = adapter.getData();
            customCount = 0;
            // A null data list is iterated as an empty list, so the count starts and stays at 0.
            for (Iterator iterator = (data == null ? EmptyList.INSTANCE : data).iterator(); iterator.hasNext();) {
                RoomGreetListActivity.GreetItem item = (RoomGreetListActivity.GreetItem) iterator.next();
                RoomGreetTextBean.RoomGreetTxt greetTxt = item.getGreetTxt();
                // Only items whose greeting is custom count toward the cap; built-in greetings and
                // items with no greeting are skipped.
                if (greetTxt != null && greetTxt.isCustom()) {
                    customCount++;
                }
            }
        }
        // Four custom items give 4 and go on to navigation; a fifth makes the count 5 and shows
        // the limit dialog instead. The value 5 also fills the format argument of the message.
        if (customCount >= 5) {
            String s = StringFormatter.format(R.string.room_add_greet_txt_max, 5);
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", s);
            dialog.setArguments(bundle);
            // With showCancel off, the notice offers only its confirm button.
            dialog.showCancel = false;
            dialog.show(activity);
            return;
        }
        // With no adapter the count stays -1, which skips both the dialog and navigation.
        if (customCount != -1) {
            // Only the room is passed here, with no greeting id or text, unlike the edit
            // listener's route to the same path.
            RouteHelper.buildPostcard("/room/greet_setting_update").withParcelable("room", activity.room).navigation(activity);
        }
    }
}
