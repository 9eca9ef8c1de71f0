/*
 * Binds the layout_user_home_family layout, whose LinearLayout root holds a BaseImageView avatar,
 * a ConstraintLayout container, count and more TextViews, name and description BaseCoreTextViews,
 * a FamilyStarLevel, a TagViewRecyclerView and a more ImageView. bind finds nine children by id
 * and reuses the root as userFamilyContainer, throwing for the first absent id. Both inflate
 * overloads end in bind, so every instance has passed the full check.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.FamilyStarLevel;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserHomeFamilyBinding implements ViewBinding {
    public final BaseImageView familyAvatar;
    public final ConstraintLayout familyContainerId;
    public final TextView familyCount;
    public final BaseCoreTextView familyDesc;
    public final BaseCoreTextView familyName;
    public final FamilyStarLevel familyStarLevelTextId;
    /**
     * Holds the view passed to bind; userFamilyContainer refers to the same object.
     */
    private final LinearLayout rootView;
    public final TagViewRecyclerView tagViewRecyclerFamily;
    /**
     * Not found by id: bind stores the root here, so this equals getRoot.
     */
    public final LinearLayout userFamilyContainer;
    public final TextView userHomeFamilyMore;
    public final ImageView viewMore;

    /**
     * Positional arguments include two BaseCoreTextViews next to each other, so swapping them
     * would still compile but exchange familyDesc and familyName.
     */
    private LayoutUserHomeFamilyBinding(LinearLayout linearLayout, BaseImageView baseImageView, ConstraintLayout constraintLayout, TextView textView, BaseCoreTextView baseCoreTextView, BaseCoreTextView baseCoreTextView2, FamilyStarLevel familyStarLevel, TagViewRecyclerView tagViewRecyclerView, LinearLayout linearLayout2, TextView textView2, ImageView imageView) {
        this.rootView = linearLayout;
        this.familyAvatar = baseImageView;
        this.familyContainerId = constraintLayout;
        this.familyCount = textView;
        this.familyDesc = baseCoreTextView;
        this.familyName = baseCoreTextView2;
        this.familyStarLevelTextId = familyStarLevel;
        this.tagViewRecyclerFamily = tagViewRecyclerView;
        this.userFamilyContainer = linearLayout2;
        this.userHomeFamilyMore = textView2;
        this.viewMore = imageView;
    }

    /**
     * Lookups run in the order of the id names and each one needs all earlier ones to succeed.
     */
    public static LayoutUserHomeFamilyBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.family_avatar;
        BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.family_avatar);
        if (baseImageView != null) {
            missingId = R.id.family_container_id;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.family_container_id);
            if (constraintLayout != null) {
                missingId = R.id.family_count;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.family_count);
                if (textView != null) {
                    missingId = R.id.family_desc;
                    BaseCoreTextView baseCoreTextView = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.family_desc);
                    if (baseCoreTextView != null) {
                        missingId = R.id.family_name;
                        BaseCoreTextView baseCoreTextView2 = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.family_name);
                        if (baseCoreTextView2 != null) {
                            missingId = R.id.family_star_level_text_id;
                            FamilyStarLevel familyStarLevel = (FamilyStarLevel) ViewBindings.findChildViewById(view, R.id.family_star_level_text_id);
                            if (familyStarLevel != null) {
                                // The tag list view must exist for binding to succeed, even though
                                // it may be empty at runtime.
                                missingId = R.id.tag_view_recycler_family;
                                TagViewRecyclerView tagViewRecyclerView = (TagViewRecyclerView) ViewBindings.findChildViewById(view, R.id.tag_view_recycler_family);
                                if (tagViewRecyclerView != null) {
                                    // The root stands where a user_family_container lookup would
                                    // fall in name order; a root that is not a LinearLayout throws
                                    // ClassCastException here, before the remaining lookups.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    missingId = R.id.user_home_family_more;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.user_home_family_more);
                                    if (textView2 != null) {
                                        // Example: with every earlier view present but view_more
                                        // absent, missingId is R.id.view_more when control leaves
                                        // the nest, and the message names that id.
                                        missingId = R.id.view_more;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.view_more);
                                        if (imageView != null) {
                                            // linearLayout appears twice, as root and as
                                            // userFamilyContainer.
                                            return new LayoutUserHomeFamilyBinding(linearLayout, baseImageView, constraintLayout, textView, baseCoreTextView, baseCoreTextView2, familyStarLevel, tagViewRecyclerView, linearLayout, textView2, imageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; only the first failing id is named, as a full
        // package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutUserHomeFamilyBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root stays unattached and gets no layout params from one.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutUserHomeFamilyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so bind receives the new root; adding it afterwards needs a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_user_home_family, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
