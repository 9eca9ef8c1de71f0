/*
 * Binds the view_discover_game_level_rights layout to typed fields under a ConstraintLayout root:
 * seven ImageViews numbered 0 to 6, a LinearLayoutCompat and a ViewPager2. Inflating through
 * either overload ends in bind. bind searches for each ID in a fixed order and constructs the
 * binding only when all nine are found. The level images are separate fields rather than an array,
 * so callers that pick one by index must map the index to the field themselves.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewDiscoverGameLevelRightsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of seven level images; the digit in each field name matches the digit in its resource
     * ID, here iv_level0.
     */
    @NonNull
    public final ImageView ivLevel0;

    @NonNull
    public final ImageView ivLevel1;

    @NonNull
    public final ImageView ivLevel2;

    @NonNull
    public final ImageView ivLevel3;

    @NonNull
    public final ImageView ivLevel4;

    @NonNull
    public final ImageView ivLevel5;

    @NonNull
    public final ImageView ivLevel6;

    @NonNull
    public final LinearLayoutCompat llTab;

    /**
     * ViewPager2 comes from androidx.viewpager2, so the layout must declare that class at
     * vp_rights for the cast in bind to succeed.
     */
    @NonNull
    public final ViewPager2 vpRights;

    /**
     * Private; bind is the only caller, and it supplies all ten views only after every lookup
     * succeeds.
     */
    private ViewDiscoverGameLevelRightsBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivLevel0, @NonNull ImageView ivLevel1,
                                               @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
                                               @NonNull ImageView ivLevel4, @NonNull ImageView ivLevel5,
                                               @NonNull ImageView ivLevel6,
                                               @NonNull LinearLayoutCompat llTab,
                                               @NonNull ViewPager2 vpRights) {
        this.rootView = rootView;
        this.ivLevel0 = ivLevel0;
        this.ivLevel1 = ivLevel1;
        this.ivLevel2 = ivLevel2;
        this.ivLevel3 = ivLevel3;
        this.ivLevel4 = ivLevel4;
        this.ivLevel5 = ivLevel5;
        this.ivLevel6 = ivLevel6;
        this.llTab = llTab;
        this.vpRights = vpRights;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDiscoverGameLevelRightsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. If iv_level3 is absent, the three earlier
        // lookups succeed, the break happens with id equal to iv_level3, and the exception names
        // it.
        int id;
        // Lookups run from iv_level0 through iv_level6, then ll_tab, then vp_rights. Only the
        // first missing ID is reported, even when several are absent.
        missingId: {
            id = R.id.iv_level0;
            ImageView ivLevel0 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level0);
            if (ivLevel0 == null) {
                break missingId;
            }
            id = R.id.iv_level1;
            ImageView ivLevel1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level1);
            if (ivLevel1 == null) {
                break missingId;
            }
            id = R.id.iv_level2;
            ImageView ivLevel2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level2);
            if (ivLevel2 == null) {
                break missingId;
            }
            id = R.id.iv_level3;
            ImageView ivLevel3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level3);
            if (ivLevel3 == null) {
                break missingId;
            }
            id = R.id.iv_level4;
            ImageView ivLevel4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level4);
            if (ivLevel4 == null) {
                break missingId;
            }
            id = R.id.iv_level5;
            ImageView ivLevel5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level5);
            if (ivLevel5 == null) {
                break missingId;
            }
            id = R.id.iv_level6;
            ImageView ivLevel6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level6);
            if (ivLevel6 == null) {
                break missingId;
            }
            id = R.id.ll_tab;
            LinearLayoutCompat llTab = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_tab);
            if (llTab == null) {
                break missingId;
            }
            id = R.id.vp_rights;
            ViewPager2 vpRights = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_rights);
            if (vpRights == null) {
                break missingId;
            }
            // rootView is cast rather than searched, so it must be a ConstraintLayout.
            return new ViewDiscoverGameLevelRightsBinding((ConstraintLayout) rootView, ivLevel0,
                    ivLevel1, ivLevel2, ivLevel3, ivLevel4, ivLevel5, ivLevel6, llTab, vpRights);
        }
        // getResourceName yields the package-qualified resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewDiscoverGameLevelRightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDiscoverGameLevelRightsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is always false, so the view returned is this layout's root; parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.view_discover_game_level_rights, parent, false);
        if (attachToParent) {
            // Attaching before bind means a failed bind still leaves the view added to parent.
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }
}
