/*
 * Gives typed access to the fragment_rank_hot layout. Its CoordinatorLayout root has descendants
 * that include a CollapsingToolbarLayout, three TopFamilyRankView slots, a RefreshRecyclerView
 * list, join views and a nested view exposed through RankBottomMineBinding. bind looks up each
 * required view below the root in a fixed order. The nested one is found as a plain View and
 * passed to RankBottomMineBinding.bind, so callers get a typed sub-binding rather than a raw view.
 * Any missing id ends bind with a NullPointerException that names that id. The inflate overloads
 * differ only in whether a parent is supplied and attached.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.ShadowLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.family.rank.TopFamilyRankView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentRankHotBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is a sub-binding for the view with id iBottomMine. Its own fields come from
     * RankBottomMineBinding.bind, so that class decides what the nested view must contain.
     */
    @NonNull
    public final RankBottomMineBinding iBottomMine;

    @NonNull
    public final RelativeLayout itemTopRankContainer;

    /**
     * The three TopFamilyRankView fields are bound separately. Each must exist under its own id,
     * so a layout with fewer than three of them fails bind.
     */
    @NonNull
    public final TopFamilyRankView itemTopRankView1;

    @NonNull
    public final TopFamilyRankView itemTopRankView2;

    @NonNull
    public final TopFamilyRankView itemTopRankView3;

    @NonNull
    public final FrameLayout joinContainer;

    @NonNull
    public final TextView joinTv;

    /**
     * The ShadowLayout comes from lib_ui. bind casts to it, so the layout must use that class
     * under this id.
     */
    @NonNull
    public final ShadowLayout rankFragmentUserRankContainerCreate;

    @NonNull
    public final RelativeLayout rankFragmentUserRankContainerId;

    @NonNull
    public final RefreshRecyclerView rankfragmentRecycclerviewId;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final BaseImageView topRankBgView;

    /**
     * Only bind calls this. It receives the RankBottomMineBinding already built, not the raw
     * nested view.
     */
    private FragmentRankHotBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RankBottomMineBinding iBottomMine,
            @NonNull RelativeLayout itemTopRankContainer,
            @NonNull TopFamilyRankView itemTopRankView1, @NonNull TopFamilyRankView itemTopRankView2,
            @NonNull TopFamilyRankView itemTopRankView3, @NonNull FrameLayout joinContainer,
            @NonNull TextView joinTv, @NonNull ShadowLayout rankFragmentUserRankContainerCreate,
            @NonNull RelativeLayout rankFragmentUserRankContainerId,
            @NonNull RefreshRecyclerView rankfragmentRecycclerviewId,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull BaseImageView topRankBgView) {
        this.rootView = rootView;
        this.iBottomMine = iBottomMine;
        this.itemTopRankContainer = itemTopRankContainer;
        this.itemTopRankView1 = itemTopRankView1;
        this.itemTopRankView2 = itemTopRankView2;
        this.itemTopRankView3 = itemTopRankView3;
        this.joinContainer = joinContainer;
        this.joinTv = joinTv;
        this.rankFragmentUserRankContainerCreate = rankFragmentUserRankContainerCreate;
        this.rankFragmentUserRankContainerId = rankFragmentUserRankContainerId;
        this.rankfragmentRecycclerviewId = rankfragmentRecycclerviewId;
        this.toolbarLayout = toolbarLayout;
        this.topRankBgView = topRankBgView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankHotBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so nothing is attached. Adding getRoot to a container is
        // up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater. The parent only supplies LayoutParams, and
        // adding happens in the branch below.
        View root = inflater.inflate(R.layout.fragment_rank_hot, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankHotBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // A failed lookup leaves the block through this label, keeping the current id for the
        // error. The lookups that follow are not attempted.
        missingId: {
            id = R.id.iBottomMine;
            // There is no cast here, because only RankBottomMineBinding needs the concrete type of
            // the nested view.
            View iBottomMine = ViewBindings.findChildViewById(rootView, R.id.iBottomMine);
            if (iBottomMine == null) {
                break missingId;
            }
            // This runs before the remaining lookups. Any exception thrown inside
            // RankBottomMineBinding.bind propagates from here and does not go through the
            // missing-id path below.
            RankBottomMineBinding binditBottomMine = RankBottomMineBinding.bind(iBottomMine);

            id = R.id.item_top_rank_container;
            RelativeLayout itemTopRankContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.item_top_rank_container);
            if (itemTopRankContainer == null) {
                break missingId;
            }

            id = R.id.item_top_rank_view_1;
            // The view must be a TopFamilyRankView. Any other class under this id throws
            // ClassCastException.
            TopFamilyRankView itemTopRankView1 = (TopFamilyRankView) ViewBindings.findChildViewById(rootView, R.id.item_top_rank_view_1);
            if (itemTopRankView1 == null) {
                break missingId;
            }

            id = R.id.item_top_rank_view_2;
            TopFamilyRankView itemTopRankView2 = (TopFamilyRankView) ViewBindings.findChildViewById(rootView, R.id.item_top_rank_view_2);
            if (itemTopRankView2 == null) {
                break missingId;
            }

            id = R.id.item_top_rank_view_3;
            TopFamilyRankView itemTopRankView3 = (TopFamilyRankView) ViewBindings.findChildViewById(rootView, R.id.item_top_rank_view_3);
            if (itemTopRankView3 == null) {
                break missingId;
            }

            id = R.id.join_container;
            FrameLayout joinContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.join_container);
            if (joinContainer == null) {
                break missingId;
            }

            id = R.id.join_tv;
            TextView joinTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.join_tv);
            if (joinTv == null) {
                break missingId;
            }

            id = R.id.rank_fragment_user_rank_container_create;
            ShadowLayout rankFragmentUserRankContainerCreate = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.rank_fragment_user_rank_container_create);
            if (rankFragmentUserRankContainerCreate == null) {
                break missingId;
            }

            id = R.id.rank_fragment_user_rank_container_id;
            RelativeLayout rankFragmentUserRankContainerId = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rank_fragment_user_rank_container_id);
            if (rankFragmentUserRankContainerId == null) {
                break missingId;
            }

            id = R.id.rankfragment_recycclerview_id;
            RefreshRecyclerView rankfragmentRecycclerviewId = (RefreshRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rankfragment_recycclerview_id);
            if (rankfragmentRecycclerviewId == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // The CollapsingToolbarLayout is from the Material components library. It is found by
            // id like the other descendants.
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.top_rank_bg_view;
            BaseImageView topRankBgView = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.top_rank_bg_view);
            if (topRankBgView == null) {
                break missingId;
            }

            // All twelve lookups succeeded when this line is reached. If the root is not a
            // CoordinatorLayout, this final cast throws.
            return new FragmentRankHotBinding((CoordinatorLayout) rootView, binditBottomMine,
                    itemTopRankContainer, itemTopRankView1, itemTopRankView2, itemTopRankView3,
                    joinContainer, joinTv, rankFragmentUserRankContainerCreate,
                    rankFragmentUserRankContainerId, rankfragmentRecycclerviewId, toolbarLayout,
                    topRankBgView);
        }
        // Example: if join_tv is absent, id still holds R.id.join_tv. The message ends with that
        // id's full resource name, of the form package:id/join_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
