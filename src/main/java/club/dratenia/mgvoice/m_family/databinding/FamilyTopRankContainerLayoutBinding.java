/*
 * Gives typed access to the views of the family_top_rank_container_layout resource, so callers do
 * not have to look them up by id again. Both inflate overloads end in bind. bind finds each
 * required child by id in a fixed order, casts it to its expected widget type and passes the
 * complete set to the private constructor. If any child is absent, bind throws instead of
 * returning a partly filled object. The root LinearLayout is kept for getRoot and also fills
 * toprankDescContainerId.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.FamilyStarLevel;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so the binding keeps the views found at
 * bind time and never looks through the hierarchy again.
 */
public final class FamilyTopRankContainerLayoutBinding implements ViewBinding {
    /**
     * This is the same object bind received. getRoot hands it out as the top of the bound
     * hierarchy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout descContainerId;

    @NonNull
    public final FamilyStarLevel familyStarLevelTextId;

    @NonNull
    public final TagViewRecyclerView tagViewRecycler;

    @NonNull
    public final BaseImageView toprankAvatarId;

    @NonNull
    public final ImageView toprankBgId;

    @NonNull
    public final TextView toprankConinTextId;

    /**
     * This field is not a child lookup. bind stores the root LinearLayout itself here, so it and
     * getRoot refer to the same view.
     */
    @NonNull
    public final LinearLayout toprankDescContainerId;

    @NonNull
    public final TextView toprankDifferenceTextId;

    @NonNull
    public final FrameLayout toprankImgContainerId;

    @NonNull
    public final TextView toprankNameId;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FamilyTopRankContainerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout descContainerId, @NonNull FamilyStarLevel familyStarLevelTextId,
            @NonNull TagViewRecyclerView tagViewRecycler, @NonNull BaseImageView toprankAvatarId,
            @NonNull ImageView toprankBgId, @NonNull TextView toprankConinTextId,
            @NonNull LinearLayout toprankDescContainerId, @NonNull TextView toprankDifferenceTextId,
            @NonNull FrameLayout toprankImgContainerId, @NonNull TextView toprankNameId) {
        this.rootView = rootView;
        this.descContainerId = descContainerId;
        this.familyStarLevelTextId = familyStarLevelTextId;
        this.tagViewRecycler = tagViewRecycler;
        this.toprankAvatarId = toprankAvatarId;
        this.toprankBgId = toprankBgId;
        this.toprankConinTextId = toprankConinTextId;
        this.toprankDescContainerId = toprankDescContainerId;
        this.toprankDifferenceTextId = toprankDifferenceTextId;
        this.toprankImgContainerId = toprankImgContainerId;
        this.toprankNameId = toprankNameId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyTopRankContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout_ attributes get no LayoutParams from a
        // container. The caller must add getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyTopRankContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes turn into matching
        // LayoutParams. Attaching is always left to the explicit addView below.
        View root = inflater.inflate(R.layout.family_top_rank_container_layout, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyTopRankContainerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // A failed lookup breaks out of this block with id still set, and every later lookup is
        // skipped. So only the first absent view, in this order, is reported.
        missingId: {
            id = R.id.desc_container_id;
            // findChildViewById searches below the root. If a view with this id has another type,
            // the cast throws ClassCastException rather than the missing-view error.
            LinearLayout descContainerId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.desc_container_id);
            if (descContainerId == null) {
                break missingId;
            }

            id = R.id.family_star_level_text_id;
            FamilyStarLevel familyStarLevelTextId = (FamilyStarLevel) ViewBindings.findChildViewById(rootView, R.id.family_star_level_text_id);
            if (familyStarLevelTextId == null) {
                break missingId;
            }

            id = R.id.tag_view_recycler;
            TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, R.id.tag_view_recycler);
            if (tagViewRecycler == null) {
                break missingId;
            }

            id = R.id.toprank_avatar_id;
            BaseImageView toprankAvatarId = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.toprank_avatar_id);
            if (toprankAvatarId == null) {
                break missingId;
            }

            id = R.id.toprank_bg_id;
            ImageView toprankBgId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toprank_bg_id);
            if (toprankBgId == null) {
                break missingId;
            }

            id = R.id.toprank_conin_text_id;
            TextView toprankConinTextId = (TextView) ViewBindings.findChildViewById(rootView, R.id.toprank_conin_text_id);
            if (toprankConinTextId == null) {
                break missingId;
            }

            // Here there is no lookup and id is not updated. The root is used directly because
            // findChildViewById does not match the root itself. The cast fails if the root is not
            // a LinearLayout.
            LinearLayout toprankDescContainerId = (LinearLayout) rootView;

            id = R.id.toprank_difference_text_id;
            TextView toprankDifferenceTextId = (TextView) ViewBindings.findChildViewById(rootView, R.id.toprank_difference_text_id);
            if (toprankDifferenceTextId == null) {
                break missingId;
            }

            id = R.id.toprank_img_container_id;
            FrameLayout toprankImgContainerId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toprank_img_container_id);
            if (toprankImgContainerId == null) {
                break missingId;
            }

            id = R.id.toprank_name_id;
            TextView toprankNameId = (TextView) ViewBindings.findChildViewById(rootView, R.id.toprank_name_id);
            if (toprankNameId == null) {
                break missingId;
            }

            // This line runs only when all nine child lookups succeeded, so every field of the new
            // binding is non-null.
            return new FamilyTopRankContainerLayoutBinding((LinearLayout) rootView, descContainerId,
                    familyStarLevelTextId, tagViewRecycler, toprankAvatarId, toprankBgId,
                    toprankConinTextId, toprankDescContainerId, toprankDifferenceTextId,
                    toprankImgContainerId, toprankNameId);
        }
        // Example: if toprank_bg_id is absent, id still holds R.id.toprank_bg_id from the
        // assignment before that lookup. getResourceName then gives a name of the form
        // package:id/toprank_bg_id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so a caller that wants to recover
        // from a mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
