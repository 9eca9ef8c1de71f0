/*
 * First step of deleting a greeting. A click shows a confirm dialog with OK and Cancel labels. It
 * hands the row's holder and greeting to a GreetDeleteConfirmListener, which performs the delete
 * when the user confirms.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean;

import com.chad.library.adapter.base.BaseViewHolder;

public final class GreetDeleteClickListener implements View.OnClickListener {

    public final RoomGreetListActivity activity;
    public final BaseViewHolder holder;
    public final RoomGreetTextBean.RoomGreetTxt greetTxt;

    public GreetDeleteClickListener(RoomGreetListActivity roomGreetListActivity, BaseViewHolder baseViewHolder, RoomGreetTextBean.RoomGreetTxt roomGreetTxt) {
        this.activity = roomGreetListActivity;
        this.holder = baseViewHolder;
        this.greetTxt = roomGreetTxt;
    }

    @Override
    public final void onClick(View view) {
        RoomGreetListActivity activity = this.activity;
        String string = activity.getString(R.string.room_greet_txt_del_confirm);
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", string);
        dialog.setArguments(bundle);
        dialog.okText = activity.getString(R.string.common_ok);
        dialog.cancelText = activity.getString(R.string.common_cancel);
        // The holder is passed rather than a position, so the confirm listener reads the row's
        // position only when OK is pressed.
        dialog.listener = new GreetDeleteConfirmListener(activity, this.holder, this.greetTxt);
        dialog.show(activity);
    }
}
