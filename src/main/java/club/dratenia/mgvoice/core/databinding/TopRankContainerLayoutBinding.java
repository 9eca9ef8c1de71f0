/*
 * Binds the top_rank_container_layout, a LinearLayout root with image, text, container and
 * TagViewRecyclerView children, and exposes each as a public field. inflate creates the view
 * detached, attaches it on request and calls bind. bind resolves the eight children by id in a
 * fixed order and stops at the first one not found. toprankRootViewId is the root itself rather
 * than a looked-up child. The error names the missing id, so renaming an id in the layout without
 * changing it here breaks binding at runtime.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class TopRankContainerLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout descContainerId;

    public final TagViewRecyclerView tagViewRecycler;

    public final BaseImageView toprankAvatarId;

    public final ImageView toprankBgId;

    public final TextView toprankConinTextId;

    public final LinearLayout toprankDescContainerId;

    public final FrameLayout toprankImgContainerId;

    public final TextView toprankNameId;

    /**
     * Same object as rootView; it is set from the root cast, not from an id lookup.
     */
    public final LinearLayout toprankRootViewId;

    private TopRankContainerLayoutBinding(LinearLayout rootView, LinearLayout descContainerId,
            TagViewRecyclerView tagViewRecycler, BaseImageView toprankAvatarId,
            ImageView toprankBgId, TextView toprankConinTextId, LinearLayout toprankDescContainerId,
            FrameLayout toprankImgContainerId, TextView toprankNameId,
            LinearLayout toprankRootViewId) {
        this.rootView = rootView;
        this.descContainerId = descContainerId;
        this.tagViewRecycler = tagViewRecycler;
        this.toprankAvatarId = toprankAvatarId;
        this.toprankBgId = toprankBgId;
        this.toprankConinTextId = toprankConinTextId;
        this.toprankDescContainerId = toprankDescContainerId;
        this.toprankImgContainerId = toprankImgContainerId;
        this.toprankNameId = toprankNameId;
        this.toprankRootViewId = toprankRootViewId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TopRankContainerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopRankContainerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.top_rank_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopRankContainerLayoutBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are absent the error reports the
            // first one in this sequence: desc_container_id before tag_view_recycler, and so on.
            id = R.id.desc_container_id;
            // A view found under this id but of another class fails with ClassCastException rather
            // than with the missing-view error.
            LinearLayout descContainerId = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.desc_container_id, rootView);
            if (descContainerId == null) {
                // Exits the labeled block with id still set to desc_container_id, which the code
                // after the block reports.
                break missingId;
            }

            id = R.id.tag_view_recycler;
            TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler, rootView);
            if (tagViewRecycler == null) {
                break missingId;
            }

            id = R.id.toprank_avatar_id;
            BaseImageView toprankAvatarId = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.toprank_avatar_id, rootView);
            if (toprankAvatarId == null) {
                break missingId;
            }

            id = R.id.toprank_bg_id;
            ImageView toprankBgId = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.toprank_bg_id, rootView);
            if (toprankBgId == null) {
                break missingId;
            }

            id = R.id.toprank_conin_text_id;
            TextView toprankConinTextId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.toprank_conin_text_id, rootView);
            if (toprankConinTextId == null) {
                break missingId;
            }

            id = R.id.toprank_desc_container_id;
            LinearLayout toprankDescContainerId = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.toprank_desc_container_id, rootView);
            if (toprankDescContainerId == null) {
                break missingId;
            }

            id = R.id.toprank_img_container_id;
            FrameLayout toprankImgContainerId = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.toprank_img_container_id, rootView);
            if (toprankImgContainerId == null) {
                break missingId;
            }

            id = R.id.toprank_name_id;
            TextView toprankNameId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.toprank_name_id, rootView);
            if (toprankNameId == null) {
                break missingId;
            }

            // No lookup is made here: the root must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            LinearLayout toprankRootViewId = (LinearLayout) rootView;

            // Reached only when all eight lookups returned non-null, so every field of the binding
            // is non-null.
            return new TopRankContainerLayoutBinding((LinearLayout) rootView, descContainerId,
                    tagViewRecycler, toprankAvatarId, toprankBgId, toprankConinTextId,
                    toprankDescContainerId, toprankImgContainerId, toprankNameId,
                    toprankRootViewId);
        }
        // For example, if toprank_name_id is absent, the seven earlier lookups succeed and id
        // stays R.id.toprank_name_id. The message then ends with its resource name, such as
        // id/toprank_name_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
