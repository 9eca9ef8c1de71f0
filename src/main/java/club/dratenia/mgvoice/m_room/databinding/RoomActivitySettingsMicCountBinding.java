/*
 * Typed view holder for the mic count settings layout: a title bar, a TorririxRecyclerView list,
 * and an action area with use and buy-or-renew parts showing icon, price and text views. inflate
 * creates the layout from R.layout.room_activity_settings_mic_count, attaches it by hand when
 * asked, and passes the root to bind. bind resolves nine required ids in a fixed order and throws
 * naming the first one that is absent. The private constructor runs only after all nine are found,
 * so no field of a returned binding is null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TitleBar;

import app.webview.WebViewUtils;

/**
 * 房间模块
 * <p>
 */
public final class RoomActivitySettingsMicCountBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the passed root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two button parts are typed ConstraintLayout, so the ids btn_part_buy_or_renew and
     * btn_part_use must be ConstraintLayouts or subclasses in the layout.
     */
    @NonNull
    public final ConstraintLayout btnPartBuyOrRenew;

    @NonNull
    public final ConstraintLayout btnPartUse;

    @NonNull
    public final ImageView ivBtnBuyRenewIcon;

    @NonNull
    public final ConstraintLayout layoutMicActions;

    @NonNull
    public final TorririxRecyclerView rvRoomMicCountContent;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBtnBuyRenewPrice;

    @NonNull
    public final TextView tvBtnBuyRenewText;

    @NonNull
    public final TextView tvBtnUseText;

    /**
     * Private; bind is the only caller and has null-checked each argument before passing it in.
     */
    private RoomActivitySettingsMicCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnPartBuyOrRenew, @NonNull ConstraintLayout btnPartUse,
            @NonNull ImageView ivBtnBuyRenewIcon, @NonNull ConstraintLayout layoutMicActions,
            @NonNull TorririxRecyclerView rvRoomMicCountContent, @NonNull TitleBar titleBar,
            @NonNull TextView tvBtnBuyRenewPrice, @NonNull TextView tvBtnBuyRenewText,
            @NonNull TextView tvBtnUseText) {
        this.rootView = rootView;
        this.btnPartBuyOrRenew = btnPartBuyOrRenew;
        this.btnPartUse = btnPartUse;
        this.ivBtnBuyRenewIcon = ivBtnBuyRenewIcon;
        this.layoutMicActions = layoutMicActions;
        this.rvRoomMicCountContent = rvRoomMicCountContent;
        this.titleBar = titleBar;
        this.tvBtnBuyRenewPrice = tvBtnBuyRenewPrice;
        this.tvBtnBuyRenewText = tvBtnBuyRenewText;
        this.tvBtnUseText = tvBtnUseText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is left unattached and without parent-derived layout params.
     */
    @NonNull
    public static RoomActivitySettingsMicCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomActivitySettingsMicCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation, so root is the layout's own top view; the parent
        // argument, if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.room_activity_settings_mic_count, parent, false);
        // Passing true with a null parent fails at addView, since the attach is done by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from any inflation path, provided all nine ids exist beneath it with the
     * types cast below.
     */
    @NonNull
    public static RoomActivitySettingsMicCountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labelled block lets any null lookup jump straight to the error path with id naming
        // that lookup; reaching the end of the block always returns a binding.
        missingId: {
            id = R.id.btn_part_buy_or_renew;
            ConstraintLayout btnPartBuyOrRenew = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.btn_part_buy_or_renew, rootView);
            if (btnPartBuyOrRenew == null) {
                break missingId;
            }

            id = R.id.btn_part_use;
            ConstraintLayout btnPartUse = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.btn_part_use, rootView);
            if (btnPartUse == null) {
                break missingId;
            }

            id = R.id.iv_btn_buy_renew_icon;
            ImageView ivBtnBuyRenewIcon = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_btn_buy_renew_icon, rootView);
            if (ivBtnBuyRenewIcon == null) {
                break missingId;
            }

            id = R.id.layout_mic_actions;
            ConstraintLayout layoutMicActions = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.layout_mic_actions, rootView);
            if (layoutMicActions == null) {
                break missingId;
            }

            id = R.id.rv_room_mic_count_content;
            // The cast requires this id to be declared as TorririxRecyclerView or a subclass.
            // Anything else throws ClassCastException, not the missing-view error.
            TorririxRecyclerView rvRoomMicCountContent = (TorririxRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_room_mic_count_content, rootView);
            if (rvRoomMicCountContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) WebViewUtils.findViewByIdRecursive(R.id.title_bar, rootView);
            if (titleBar == null) {
                break missingId;
            }

            // The three text views are cast to TextView, so subclasses such as AppCompatTextView
            // also pass.
            id = R.id.tv_btn_buy_renew_price;
            TextView tvBtnBuyRenewPrice = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_btn_buy_renew_price, rootView);
            if (tvBtnBuyRenewPrice == null) {
                break missingId;
            }

            id = R.id.tv_btn_buy_renew_text;
            TextView tvBtnBuyRenewText = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_btn_buy_renew_text, rootView);
            if (tvBtnBuyRenewText == null) {
                break missingId;
            }

            id = R.id.tv_btn_use_text;
            TextView tvBtnUseText = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_btn_use_text, rootView);
            if (tvBtnUseText == null) {
                break missingId;
            }

            // Reached only after all nine lookups were non-null; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new RoomActivitySettingsMicCountBinding((ConstraintLayout) rootView,
                    btnPartBuyOrRenew, btnPartUse, ivBtnBuyRenewIcon, layoutMicActions,
                    rvRoomMicCountContent, titleBar, tvBtnBuyRenewPrice, tvBtnBuyRenewText,
                    tvBtnUseText);
        }
        // For example, if both btn_part_use and tv_btn_use_text are missing, btn_part_use is
        // looked up first, so its full resource name is the one put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
