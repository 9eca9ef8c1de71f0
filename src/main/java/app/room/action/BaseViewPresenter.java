/*
 * Base for presenters bound to a single View. Subclasses must implement onRoomUpdated and onBind.
 * The lifecycle hooks and dismissDialogs default to doing nothing. The host activity and the
 * RoomController are looked up from the view on every call rather than cached. Each accessor
 * therefore yields null, or an empty room name, when the view is null.
 */
package app.room.action;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import app.common.fragment.FragmentUtils;
import app.room.contract.RoomController;
import torririx.TorririxStatsKt;

public abstract class BaseViewPresenter {
    public final View view;

    public abstract void onRoomUpdated(FullRoomBean fullRoomBean);

    public abstract void onBind();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }

    public void dismissDialogs() {
    }

    public BaseViewPresenter(View view) {
        this.view = view;
    }

    public final FragmentActivity getFragment() {
        View view = this.view;
        // Finds the host activity by walking from the view; returns null when there is no view.
        return view != null ? FragmentUtils.findActivity(view) : null;
    }

    /**
     * Returns null either when there is no view or when the host activity is not a RoomActivity.
     */
    public final RoomActivity getRoomActivity() {
        FragmentActivity activity = getFragment();
        if (activity instanceof RoomActivity) {
            return (RoomActivity) activity;
        }
        return null;
    }

    public final RoomController getRoomController() {
        View view = this.view;
        // Resolves the controller from the view through TorririxStatsKt.getActivityFromView; null
        // when the view is absent.
        return view != null ? TorririxStatsKt.getActivityFromView(view) : null;
    }

    /**
     * The id of the room this presenter shows (the controller's room name); empty without one.
     */
    public final String getPresenterKey() {
        return getRoomName();
    }

    public final String getRoomName() {
        RoomController controller = getRoomController();
        // This is the value that getPresenterKey returns unchanged.
        return controller != null ? controller.getRoomName() : "";
    }
}
