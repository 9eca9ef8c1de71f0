/*
 * Binds the layout_profile_quick_entry layout: a FrameLayout root holding four LinearLayouts named
 * for level, medal, noble and wallet entries, four TextViews named to match, and a container
 * LinearLayout. bind resolves all nine children by id and stops at the first one it cannot find,
 * so a returned binding never holds a null view field. inflate builds the view tree and passes it
 * to bind, and getRoot returns the same FrameLayout that bind was given.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProfileQuickEntryBinding implements ViewBinding {
    public final LinearLayout entryLevel;
    public final LinearLayout entryMedal;
    public final LinearLayout entryNoble;
    public final LinearLayout entryWallet;
    public final LinearLayout profileQuickEntryContainer;
    /**
     * Same object as the view passed to bind, cast to FrameLayout; exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final TextView tvEntryLevel;
    public final TextView tvEntryMedal;
    public final TextView tvEntryNoble;
    public final TextView tvEntryWallet;

    /**
     * Private, so instances come only from bind after every argument has been checked against
     * null; arguments are positional, and swapping two of the same type would still compile but
     * point the fields at the wrong views.
     */
    private LayoutProfileQuickEntryBinding(FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.entryLevel = linearLayout;
        this.entryMedal = linearLayout2;
        this.entryNoble = linearLayout3;
        this.entryWallet = linearLayout4;
        this.profileQuickEntryContainer = linearLayout5;
        this.tvEntryLevel = textView;
        this.tvEntryMedal = textView2;
        this.tvEntryNoble = textView3;
        this.tvEntryWallet = textView4;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, in the order of the id names, so one
     * call costs at most nine searches.
     */
    public static LayoutProfileQuickEntryBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.entry_level;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.entry_level);
        if (linearLayout != null) {
            missingId = R.id.entry_medal;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.entry_medal);
            if (linearLayout2 != null) {
                missingId = R.id.entry_noble;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.entry_noble);
                if (linearLayout3 != null) {
                    missingId = R.id.entry_wallet;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.entry_wallet);
                    if (linearLayout4 != null) {
                        missingId = R.id.profile_quick_entry_container;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.profile_quick_entry_container);
                        if (linearLayout5 != null) {
                            // Example: if all five LinearLayouts are found but tv_entry_level is
                            // absent, missingId still holds R.id.tv_entry_level when control falls
                            // out of the nested ifs, and the message names that id.
                            missingId = R.id.tv_entry_level;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_entry_level);
                            if (textView != null) {
                                missingId = R.id.tv_entry_medal;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_entry_medal);
                                if (textView2 != null) {
                                    missingId = R.id.tv_entry_noble;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_entry_noble);
                                    if (textView3 != null) {
                                        missingId = R.id.tv_entry_wallet;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_entry_wallet);
                                        if (textView4 != null) {
                                            // The root is cast only here; a root that is not a
                                            // FrameLayout throws ClassCastException, not the
                                            // NullPointerException below.
                                            return new LayoutProfileQuickEntryBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int id into its full
        // package:type/name string, and failure is signalled by throwing rather than by returning
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutProfileQuickEntryBinding inflate(LayoutInflater layoutInflater) {
        // With no parent the inflated root gets no layout params from one and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutProfileQuickEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here so that inflate returns the new root; when attachToParent is
        // true the view is added afterwards, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_profile_quick_entry, viewGroup, false);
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
