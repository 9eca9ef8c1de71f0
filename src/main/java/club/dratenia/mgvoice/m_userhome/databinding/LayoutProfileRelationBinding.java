/*
 * Binds the layout_profile_relation layout: a FrameLayout root with fans, follow and visit
 * sections, each a ConstraintLayoutWrapper container plus count and description TextViews, and two
 * CircleNotifyViews named for new fans and visitors. bind checks eleven child ids one after
 * another and either returns a binding with every field set or throws naming the first id that was
 * not found. Both inflate overloads route through bind, so the same check guards every way of
 * creating an instance.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.CircleNotifyView;
import club.dratenia.mgvoice.R;

import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper;

import androidx.viewbinding.ViewBindings;

public final class LayoutProfileRelationBinding implements ViewBinding {
    public final CircleNotifyView circleNotifyAddFans;
    public final CircleNotifyView circleNotifyAddVisitor;
    public final TextView fansCount;
    public final ConstraintLayoutWrapper fansCountContainer;
    public final TextView fansDesc;
    public final TextView followCount;
    public final ConstraintLayoutWrapper followCountContainer;
    public final TextView followDesc;
    /**
     * Holds the view passed to bind; no child lookup fills it, and getRoot is its only reader.
     */
    private final FrameLayout rootView;
    public final TextView visitCount;
    public final TextView visitDesc;
    public final ConstraintLayoutWrapper visitorCountContainer;

    /**
     * Takes six TextViews and three ConstraintLayoutWrappers by position in the order of their id
     * names; reordering arguments in bind would compile yet bind, for example, fansDesc to the
     * follow count view.
     */
    private LayoutProfileRelationBinding(FrameLayout frameLayout, CircleNotifyView circleNotifyView, CircleNotifyView circleNotifyView2, TextView textView, ConstraintLayoutWrapper constraintLayoutWrapper, TextView textView2, TextView textView3, ConstraintLayoutWrapper constraintLayoutWrapper2, TextView textView4, TextView textView5, TextView textView6, ConstraintLayoutWrapper constraintLayoutWrapper3) {
        this.rootView = frameLayout;
        this.circleNotifyAddFans = circleNotifyView;
        this.circleNotifyAddVisitor = circleNotifyView2;
        this.fansCount = textView;
        this.fansCountContainer = constraintLayoutWrapper;
        this.fansDesc = textView2;
        this.followCount = textView3;
        this.followCountContainer = constraintLayoutWrapper2;
        this.followDesc = textView4;
        this.visitCount = textView5;
        this.visitDesc = textView6;
        this.visitorCountContainer = constraintLayoutWrapper3;
    }

    /**
     * Lookups run in the order of the id names from circle_notify_add_fans to
     * visitor_count_container, each nested inside the success of the previous one.
     */
    public static LayoutProfileRelationBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.circle_notify_add_fans;
        CircleNotifyView circleNotifyView = (CircleNotifyView) ViewBindings.findChildViewById(view, R.id.circle_notify_add_fans);
        if (circleNotifyView != null) {
            missingId = R.id.circle_notify_add_visitor;
            CircleNotifyView circleNotifyView2 = (CircleNotifyView) ViewBindings.findChildViewById(view, R.id.circle_notify_add_visitor);
            if (circleNotifyView2 != null) {
                // From here on the section TextViews are found by id anywhere under the root, so
                // which container each sits in does not affect binding.
                missingId = R.id.fans_count;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.fans_count);
                if (textView != null) {
                    missingId = R.id.fans_count_container;
                    ConstraintLayoutWrapper constraintLayoutWrapper = (ConstraintLayoutWrapper) ViewBindings.findChildViewById(view, R.id.fans_count_container);
                    if (constraintLayoutWrapper != null) {
                        missingId = R.id.fans_desc;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.fans_desc);
                        if (textView2 != null) {
                            missingId = R.id.follow_count;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.follow_count);
                            if (textView3 != null) {
                                missingId = R.id.follow_count_container;
                                ConstraintLayoutWrapper constraintLayoutWrapper2 = (ConstraintLayoutWrapper) ViewBindings.findChildViewById(view, R.id.follow_count_container);
                                if (constraintLayoutWrapper2 != null) {
                                    missingId = R.id.follow_desc;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.follow_desc);
                                    if (textView4 != null) {
                                        // Example: if the first eight views exist but visit_count
                                        // does not, findChildViewById returns null here, missingId
                                        // stays R.id.visit_count, and the thrown message names
                                        // that id.
                                        missingId = R.id.visit_count;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.visit_count);
                                        if (textView5 != null) {
                                            missingId = R.id.visit_desc;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.visit_desc);
                                            if (textView6 != null) {
                                                missingId = R.id.visitor_count_container;
                                                ConstraintLayoutWrapper constraintLayoutWrapper3 = (ConstraintLayoutWrapper) ViewBindings.findChildViewById(view, R.id.visitor_count_container);
                                                if (constraintLayoutWrapper3 != null) {
                                                    // The root cast happens only once all eleven
                                                    // children are found; a root of another type throws
                                                    // ClassCastException.
                                                    return new LayoutProfileRelationBinding((FrameLayout) view, circleNotifyView, circleNotifyView2, textView, constraintLayoutWrapper, textView2, textView3, constraintLayoutWrapper2, textView4, textView5, textView6, constraintLayoutWrapper3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, because every later lookup is skipped once one
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutProfileRelationBinding inflate(LayoutInflater layoutInflater) {
        // No parent means no layout params are taken from one and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutProfileRelationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is passed as false so the returned view is the new root; adding it afterwards
        // needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_profile_relation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
