/*
 * Full-width, centred dialog that shows a room PK result and closes itself after ten seconds. The
 * caller must assign result before the views are created, because initViews binds it only once,
 * and binding is skipped if either the result or the result view is missing. The dismissal task is
 * posted on the fragment's root view and removed in onDestroyView, so it does not fire after that
 * view is torn down.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKResult;

import app.fenrilia.listeners.DismissOrResetRunnable;

public final class RoomPKResultDialog extends BaseDialogFragment {
    /**
     * Kept in a field so the exact instance that was posted can later be removed from the view's
     * queue.
     */
    public final DismissOrResetRunnable dismissTask = new DismissOrResetRunnable(this, 0);
    public RoomPKResultView resultView;
    public RoomPKResult result;

    @Override
    public final int getGravity() {
        // Width MATCH_PARENT with height WRAP_CONTENT spans the screen width.
        return Gravity.CENTER;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_room_pk_result;
    }

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void onDestroyView() {
        // Callbacks are removed before super.onDestroyView, while getView still returns the view
        // the task was posted on.
        View view = getView();
        if (view != null) {
            view.removeCallbacks(this.dismissTask);
        }
        super.onDestroyView();
    }

    @Override
    public final void initViews(View view) {
        RoomPKResultView roomPKResultView;
        if (view != null) {
            roomPKResultView = (RoomPKResultView) view.findViewById(R.id.result);
        } else {
            roomPKResultView = null;
        }
        this.resultView = roomPKResultView;
        RoomPKResult roomPKResult = this.result;
        if (!(roomPKResult == null || roomPKResultView == null)) {
            roomPKResultView.bindPkResult(roomPKResult);
        }
        // Posts on getView rather than the parameter, so it matches the view that onDestroyView
        // clears.
        View view3 = getView();
        if (view3 != null) {
            view3.postDelayed(this.dismissTask, 10000);
        }
    }
}
