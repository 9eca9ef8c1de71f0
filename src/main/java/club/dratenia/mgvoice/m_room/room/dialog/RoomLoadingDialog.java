/*
 * Full-screen, centered, undimmed loading overlay that outside taps cannot cancel; it shows an
 * animated progress view, a description line and a close button. The progress view runs on its
 * running flag and a posted ticker. initViews starts it with a first tick 60 ms later, and both
 * the close click and onDestroyView clear the flag and remove the ticker. A description put in
 * descText before the views are built replaces the lazily computed default. Closing calls the
 * optional closeListener, then dismisses.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.DpConverter;
import app.room.dialogs.DialogClickListener;
import app.room.dialog2.RoomLoadingDescProvider;
import app.room.dialog2.ToolbarInsetsListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.widget.RoomLoadingView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.view.UiUtilsKt;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class RoomLoadingDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Kept as a field so onClick and onDestroyView can stop the ticker that initViews started.
     */
    public RoomLoadingView progressView;

    public DialogClickListener closeListener;

    public final Lazy defaultDescLazy = LazyKt.lazy(new RoomLoadingDescProvider(this));

    /**
     * Read only in initViews, so it must be set before the dialog's views are created; null or
     * empty selects the default text.
     */
    public String descText = "";

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final boolean isCanOutCancelable() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_room_loading;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final float getDimAmount() {
        return 0.0f;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void onDestroyView() {
        // Stopped before super.onDestroyView so no posted ticker fires against a view that is
        // being torn down.
        RoomLoadingView roomLoadingView = this.progressView;
        if (roomLoadingView != null) {
            roomLoadingView.running = false;
            roomLoadingView.removeCallbacks(roomLoadingView.ticker);
        }
        super.onDestroyView();
    }

    @Override
    public final void initViews(View root) {
        this.progressView = root != null ? (RoomLoadingView) root.findViewById(R.id.room_loading_progress) : null;
        LinearLayout loadingContainer = root != null ? (LinearLayout) root.findViewById(R.id.room_loading_container) : null;
        int dp = DpConverter.dpToPx(10);
        UiUtilsKt.clipToRoundedOutline(dp, loadingContainer);
        RoomLoadingView roomLoadingView = this.progressView;
        // The running check keeps a second initViews call from posting a second ticker loop.
        if (roomLoadingView != null && !roomLoadingView.running) {
            roomLoadingView.running = true;
            roomLoadingView.postDelayed(roomLoadingView.ticker, 60L);
        }
        TextView textView = root != null ? (TextView) root.findViewById(R.id.room_loading_desc) : null;
        if (textView != null) {
            String str = this.descText;
            // A null or empty description, including the initial empty string, falls back to the
            // default, which is computed only here.
            if (str == null || str.length() == 0) {
                str = (String) defaultDescLazy.getValue();
            }
            textView.setText(str);
        }
        View findViewById = root != null ? root.findViewById(R.id.room_loading_close) : null;
        if (findViewById != null) {
            findViewById.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout = root != null ? (ConstraintLayout) root.findViewById(R.id.root_room_loading) : null;
        if (constraintLayout != null) {
            ToolbarInsetsListener insetsListener = new ToolbarInsetsListener(findViewById);
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
        }
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Either close id triggers the same shutdown, and clicks on any other view are ignored.
        if ((valueOf != null && valueOf.intValue() == R.id.iv_loading_close) || (valueOf != null && valueOf.intValue() == R.id.room_loading_close)) {
            RoomLoadingView roomLoadingView2 = this.progressView;
            if (roomLoadingView2 != null) {
                roomLoadingView2.running = false;
                roomLoadingView2.removeCallbacks(roomLoadingView2.ticker);
            }
            DialogClickListener dialogClickListener = this.closeListener;
            if (dialogClickListener != null) {
                dialogClickListener.onClick(view);
            }
            // Allowing state loss stops a close tap that lands after the state is saved from
            // throwing.
            dismissAllowingStateLoss();
        }
    }
}
