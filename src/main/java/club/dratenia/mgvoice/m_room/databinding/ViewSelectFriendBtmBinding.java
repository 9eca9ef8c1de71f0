/*
 * Binds the bottom bar of a friend-selection layout, under a ConstraintLayout root: a select-all
 * checkbox, its label, a share-to-selected text and a top divider line. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves the four children by id in order. It
 * either returns a fully populated binding or throws with the name of the first id that was not
 * found.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ViewSelectFriendBtmBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox operateSelectAll;

    public final TextView tvSelectAll;

    public final TextView tvShareToSelected;

    public final View viewLineTop;

    private ViewSelectFriendBtmBinding(
            ConstraintLayout rootView,
            CheckBox operateSelectAll,
            TextView tvSelectAll,
            TextView tvShareToSelected,
            View viewLineTop) {
        this.rootView = rootView;
        this.operateSelectAll = operateSelectAll;
        this.tvSelectAll = tvSelectAll;
        this.tvShareToSelected = tvShareToSelected;
        this.viewLineTop = viewLineTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewSelectFriendBtmBinding bind(View rootView) {
        int id;
        // The lookup order decides which id gets reported. operate_select_all is checked first, so
        // if it and later views are all missing, only it is named.
        id = R.id.operate_select_all;
        CheckBox operateSelectAll = (CheckBox) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (operateSelectAll != null) {
            id = R.id.tv_select_all;
            TextView tvSelectAll = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvSelectAll != null) {
                id = R.id.tv_share_to_selected;
                TextView tvShareToSelected = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (tvShareToSelected != null) {
                    id = R.id.view_line_top;
                    // No cast is applied because the divider is held as a plain View, so a view of
                    // any type with this id passes the check.
                    View viewLineTop = WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (viewLineTop != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found, so a wrong root type surfaces here as a ClassCastException.
                        return new ViewSelectFriendBtmBinding((ConstraintLayout) rootView, operateSelectAll,
                                tvSelectAll, tvShareToSelected, viewLineTop);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with the resource name of the id that was being looked up when the nested checks
        // stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewSelectFriendBtmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSelectFriendBtmBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then calls addView itself when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_select_friend_btm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
