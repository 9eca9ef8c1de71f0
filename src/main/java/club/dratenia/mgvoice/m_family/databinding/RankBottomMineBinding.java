/*
 * Binds the views of the rank_bottom_mine layout to typed fields so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which searches the inflated tree for each required
 * child by id and fails fast if any is absent. The root view is also stored as rankBottomId, so
 * the layout's root must be a RelativeLayout. A binding holds only view references and no other
 * state, and bind can build a new one from any view tree that has already been inflated.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.FamilyStarLevel;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import app.webview.WebViewUtils;

public final class RankBottomMineBinding implements ViewBinding {
    public final FamilyStarLevel btmFamilyStarLevelTextId;
    public final BaseImageView rankAvatarId;
    public final RelativeLayout rankBottomId;
    public final TextView rankDescId;
    public final TextView rankDifferenceTextId;
    public final TextView rankNameId;
    public final TextView rankNumTextId;
    public final TextView rankRankId;
    /**
     * The inflated root, returned by getRoot; it is the same object as rankBottomId.
     */
    private final RelativeLayout rootView;
    public final TagViewRecyclerView tagViewRecycler;

    private RankBottomMineBinding(RelativeLayout rootView, FamilyStarLevel btmFamilyStarLevelTextId, BaseImageView rankAvatarId, RelativeLayout rankBottomId, TextView rankDescId, TextView rankDifferenceTextId, TextView rankNameId, TextView rankNumTextId, TextView rankRankId, TagViewRecyclerView tagViewRecycler) {
        this.rootView = rootView;
        this.btmFamilyStarLevelTextId = btmFamilyStarLevelTextId;
        this.rankAvatarId = rankAvatarId;
        this.rankBottomId = rankBottomId;
        this.rankDescId = rankDescId;
        this.rankDifferenceTextId = rankDifferenceTextId;
        this.rankNameId = rankNameId;
        this.rankNumTextId = rankNumTextId;
        this.rankRankId = rankRankId;
        this.tagViewRecycler = tagViewRecycler;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until someone
     * adds it.
     */
    public static RankBottomMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RankBottomMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent but forcing attach to false lets the root's layout params be built from
        // the parent without attaching it; attaching is then done by hand. If attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.rank_bottom_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs in a fixed order, and i is set to the id about to be searched. When a
     * lookup returns null, the nested ifs fall through and i still names that missing view.
     * Example: if rank_desc_id is absent, i holds rank_desc_id when control reaches the throw.
     */
    public static RankBottomMineBinding bind(View rootView) {
        int i = R.id.btm_family_star_level_text_id;
        // A view found with this id but of another type fails here with ClassCastException, not
        // with the missing-view error.
        FamilyStarLevel btmFamilyStarLevelTextId = (FamilyStarLevel) WebViewUtils.findViewByIdRecursive(R.id.btm_family_star_level_text_id, rootView);
        if (btmFamilyStarLevelTextId != null) {
            i = R.id.rank_avatar_id;
            BaseImageView rankAvatarId = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.rank_avatar_id, rootView);
            if (rankAvatarId != null) {
                // There is no lookup here because the root itself is this field, so a root that is
                // not a RelativeLayout throws ClassCastException.
                RelativeLayout rankBottomId = (RelativeLayout) rootView;
                i = R.id.rank_desc_id;
                TextView rankDescId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.rank_desc_id, rootView);
                if (rankDescId != null) {
                    i = R.id.rank_difference_text_id;
                    TextView rankDifferenceTextId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.rank_difference_text_id, rootView);
                    if (rankDifferenceTextId != null) {
                        i = R.id.rank_name_id;
                        TextView rankNameId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.rank_name_id, rootView);
                        if (rankNameId != null) {
                            i = R.id.rank_num_text_id;
                            TextView rankNumTextId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.rank_num_text_id, rootView);
                            if (rankNumTextId != null) {
                                i = R.id.rank_rank_id;
                                TextView rankRankId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.rank_rank_id, rootView);
                                if (rankRankId != null) {
                                    i = R.id.tag_view_recycler;
                                    TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler, rootView);
                                    if (tagViewRecycler != null) {
                                        // rootView is passed twice: once as the root and once as
                                        // rankBottomId.
                                        return new RankBottomMineBinding((RelativeLayout) rootView, btmFamilyStarLevelTextId, rankAvatarId, rankBottomId, rankDescId, rankDifferenceTextId, rankNameId, rankNumTextId, rankRankId, tagViewRecycler);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
