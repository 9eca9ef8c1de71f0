/*
 * Binds the red-packet task panel layout to typed fields for its title and top images, the no-task
 * and task-message containers, the title text and a divider line. bind first treats the
 * ConstraintLayout root itself as clTask. It then looks up the six children by id in a fixed order
 * and builds the binding only when each lookup returns non-null; otherwise it throws with the name
 * of the first missing id. The inflate overloads inflate the layout, optionally add it to a
 * parent, and delegate to bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ViewRoomRedPacketTaskBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the root here instead of looking
     * up a child.
     */
    public final ConstraintLayout clTask;

    public final ImageView ivTitle;

    public final ImageView ivTop;

    public final LinearLayoutCompat llNoTask;

    public final LinearLayoutCompat llTaskMsg;

    public final TextView tvTitle;

    public final View vLine;

    private ViewRoomRedPacketTaskBinding(
            ConstraintLayout rootView,
            ConstraintLayout clTask,
            ImageView ivTitle,
            ImageView ivTop,
            LinearLayoutCompat llNoTask,
            LinearLayoutCompat llTaskMsg,
            TextView tvTitle,
            View vLine) {
        this.rootView = rootView;
        this.clTask = clTask;
        this.ivTitle = ivTitle;
        this.ivTop = ivTop;
        this.llNoTask = llNoTask;
        this.llTaskMsg = llTaskMsg;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewRoomRedPacketTaskBinding bind(View rootView) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
        // at once with a ClassCastException, not with a missing-view error.
        ConstraintLayout clTask = (ConstraintLayout) rootView;

        // Updated before each lookup so the error below names whichever view was null first. For
        // example, with iv_title and iv_top present but ll_noTask absent, id ends as
        // R.id.ll_noTask.
        int id;
        id = R.id.iv_title;
        ImageView ivTitle = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (ivTitle != null) {
            id = R.id.iv_top;
            ImageView ivTop = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivTop != null) {
                id = R.id.ll_noTask;
                LinearLayoutCompat llNoTask = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (llNoTask != null) {
                    id = R.id.ll_taskMsg;
                    LinearLayoutCompat llTaskMsg = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (llTaskMsg != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                        if (tvTitle != null) {
                            id = R.id.v_line;
                            View vLine = WebViewUtils.findViewByIdRecursive(id, rootView);
                            if (vLine != null) {
                                // rootView is passed twice, once as the root and once as clTask,
                                // so getRoot() and clTask return the same view.
                                return new ViewRoomRedPacketTaskBinding((ConstraintLayout) rootView, clTask,
                                        ivTitle, ivTop, llNoTask, llTaskMsg, tvTitle, vLine);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when some lookup returned null. The message carries the resource name of
        // the id left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewRoomRedPacketTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRoomRedPacketTaskBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to the parent manually when asked. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.view_room_red_packet_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
