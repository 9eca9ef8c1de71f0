/*
 * Bottom sheet for picking a status from a list. It reads the current status from its arguments,
 * marks the matching option as selected and shows the options in a vertical RecyclerView. The
 * option list and its adapter are created lazily by factories that receive this dialog. Item
 * clicks go to a KickTimeSelectListener. Confirm and cancel are wired to listeners built with
 * action codes 1 and 2. status and selectedIndex hold the state set during initViews.
 */
package club.dratenia.mgvoice.m_userhome.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.ui.actions.ViewClickHandler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.SelectedBean;

import app.room.dialog.DialogClickListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.setting.actions.KickTimeAdapterFactory;
import app.setting.actions.KickTimeSelectListener;
import app.setting.actions.PrivacyActivityHolder;
import app.setting.actions.PrivacyStatusOptionsFactory;

public final class SetPrivacyStatusDialog extends BaseDialogFragment {

    public PrivacyActivityHolder listener;

    /**
     * initViews casts this value to an ArrayList and indexes it by selectedIndex, so it needs at
     * least three entries when status is 3.
     */
    public final Lazy statusItems = LazyKt.lazy(new PrivacyStatusOptionsFactory(this));

    public int status = 1;
    public int selectedIndex;

    /**
     * Created on first access. The same instance is set on the RecyclerView and given the item
     * click listener.
     */
    public final Lazy kickTimeAdapter = LazyKt.lazy(new KickTimeAdapterFactory(this));


    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_room_status;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initViews(View rootLayout) {
        Bundle arguments = getArguments();
        // If arguments exist but lack the status key, getInt returns 0, which is stored and maps
        // to index 0. Only missing arguments give 1.
        int status = arguments == null ? 1 : arguments.getInt("status");
        this.status = status;
        // Maps status to list position: 2 to 1, 3 to 2, and anything else, including 0 and 1, to
        // 0.
        selectedIndex = status == 2 ? 1 : status == 3 ? 2 : 0;
        ((SelectedBean) ((ArrayList) statusItems.getValue()).get(selectedIndex)).setSelected(true);

        RecyclerView roomStatusRecycler = rootLayout == null ? null : rootLayout.findViewById(R.id.room_status_container);
        if (roomStatusRecycler != null) {
            roomStatusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (roomStatusRecycler != null) {
            roomStatusRecycler.setAdapter((KickTimeAdapter) kickTimeAdapter.getValue());
        }
        ((KickTimeAdapter) kickTimeAdapter.getValue()).setOnItemClickListener(new KickTimeSelectListener(this));

        View roomStatusConfirm = rootLayout == null ? null : rootLayout.findViewById(R.id.room_status_confirm);
        if (roomStatusConfirm != null) roomStatusConfirm.setOnClickListener(new DialogClickListener(this, 1));

        View roomStatusCancel = rootLayout == null ? null : rootLayout.findViewById(R.id.room_status_cancel);
        if (roomStatusCancel != null) roomStatusCancel.setOnClickListener(new ViewClickHandler(this, 2));
    }
}
