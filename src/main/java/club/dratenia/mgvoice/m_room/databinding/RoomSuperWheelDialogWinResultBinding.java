/*
 * Binds the views of the room_super_wheel_dialog_win_result layout to typed public fields, so
 * callers can reach them without repeated lookups. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each of six child ids under that root with
 * WebViewUtils.findViewByIdRecursive, casts each result to its declared type, and stops at the
 * first null. A binding is built only when every lookup succeeds and the root is a
 * ConstraintLayout; getRoot then returns that root.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomSuperWheelDialogWinResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseImageView swwrdClose;

    public final TextView swwrdCoin;

    public final BaseImageView swwrdImg;

    public final RecyclerView swwrdRvGift;

    public final TextView swwrdSend;

    public final TextView swwrdTips;

    private RoomSuperWheelDialogWinResultBinding(ConstraintLayout rootView, BaseImageView swwrdClose,
            TextView swwrdCoin, BaseImageView swwrdImg, RecyclerView swwrdRvGift, TextView swwrdSend,
            TextView swwrdTips) {
        this.rootView = rootView;
        this.swwrdClose = swwrdClose;
        this.swwrdCoin = swwrdCoin;
        this.swwrdImg = swwrdImg;
        this.swwrdRvGift = swwrdRvGift;
        this.swwrdSend = swwrdSend;
        this.swwrdTips = swwrdTips;
    }

    public static RoomSuperWheelDialogWinResultBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null the fall-through
        // below reports that id. For example, if the close view is found but swwrd_coin is not, id
        // still holds the swwrd_coin id, and that name goes into the message.
        int id;
        id = R.id.swwrd_close;
        BaseImageView swwrdClose = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (swwrdClose != null) {
            id = R.id.swwrd_coin;
            TextView swwrdCoin = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (swwrdCoin != null) {
                id = R.id.swwrd_img;
                BaseImageView swwrdImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (swwrdImg != null) {
                    id = R.id.swwrd_rv_gift;
                    RecyclerView swwrdRvGift = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (swwrdRvGift != null) {
                        id = R.id.swwrd_send;
                        TextView swwrdSend = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                        if (swwrdSend != null) {
                            id = R.id.swwrd_tips;
                            TextView swwrdTips = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                            if (swwrdTips != null) {
                                // If the given root is not a ConstraintLayout, this cast makes
                                // bind fail with ClassCastException, even when all six children
                                // are present.
                                return new RoomSuperWheelDialogWinResultBinding((ConstraintLayout) rootView, swwrdClose, swwrdCoin, swwrdImg, swwrdRvGift, swwrdSend, swwrdTips);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored numeric id
        // into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomSuperWheelDialogWinResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomSuperWheelDialogWinResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the view.
        // Attaching is done by hand below, so bind always receives the inflated root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.room_super_wheel_dialog_win_result, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or addView throws
            // NullPointerException; the single-argument inflate always passes null together with
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
