/*
 * Holds typed references to the views of the activity_wealth_level layout: inflate builds the view
 * tree, then bind looks up a back image, a background view, an image, a TabLayout and a ViewPager2
 * under the root and passes them to the private constructor. The root ConstraintLayout is stored
 * twice, as the public root field and as the rootView that getRoot returns. bind either returns a
 * binding with every field set or throws, so callers never see a partly filled one.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityWealthLevelBinding implements ViewBinding {
    public final ImageView ivBack;
    /**
     * Same object as rootView, because bind passes the one cast root view for both.
     */
    public final ConstraintLayout root;
    public final View rootBg;
    public final ImageView rootImage;
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityWealthLevelBinding(ConstraintLayout rootView, ImageView ivBack, ConstraintLayout root, View rootBg, ImageView rootImage, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.root = root;
        this.rootBg = rootBg;
        this.rootImage = rootImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityWealthLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when asked. parent must be non-null whenever attachToParent is true, since
     * addView is called on it.
     */
    public static ActivityWealthLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wealth_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWealthLevelBinding bind(View rootView) {
        // id always holds the view being looked up, so the exception below names the first one
        // missing. For example, if iv_back and root_bg are found but root_image is not, the
        // message ends with the resource name of root_image.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack != null) {
            // The cast runs only after iv_back is found, and a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.root_bg;
            View rootBg = ViewBindings.findChildViewById(rootView, R.id.root_bg);
            if (rootBg != null) {
                id = R.id.root_image;
                ImageView rootImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.root_image);
                if (rootImage != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                    if (tabLayout != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                        if (viewPager != null) {
                            return new ActivityWealthLevelBinding(root, ivBack, root, rootBg, rootImage, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
