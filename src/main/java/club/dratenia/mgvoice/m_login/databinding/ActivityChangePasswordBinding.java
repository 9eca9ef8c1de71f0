/*
 * Binds the change-password layout: a done button, four text views, old and new password inputs
 * and a tips container under a FrameLayout root. bind checks all eight children in a fixed order
 * and fails on the first absent one. Both inflate overloads end in bind, so a layout change that
 * drops any of these ids makes every caller throw at runtime.
 */
package club.dratenia.mgvoice.m_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_login.widget.PasswordView;
import club.dratenia.mgvoice.m_login.widget.TipsCntainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityChangePasswordBinding implements ViewBinding {
    public final Button done;
    public final TextView forgotPsw;
    public final TextView fullPhoneNumber;
    public final TextView passwordTips;
    /**
     * passwordViewNew comes from passwordView_new and passwordViewOld from passwordView_old. The
     * constructor takes the new view before the old one, so swapping those arguments would
     * silently cross the two fields.
     */
    public final PasswordView passwordViewNew;
    public final PasswordView passwordViewOld;
    public final TextView problemTextId;
    private final FrameLayout rootView;
    public final TipsCntainerView tipsContainerId;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityChangePasswordBinding(FrameLayout frameLayout, Button button, TextView textView, TextView textView2, TextView textView3, PasswordView passwordView, PasswordView passwordView2, TextView textView4, TipsCntainerView tipsCntainerView) {
        this.rootView = frameLayout;
        this.done = button;
        this.forgotPsw = textView;
        this.fullPhoneNumber = textView2;
        this.passwordTips = textView3;
        this.passwordViewNew = passwordView;
        this.passwordViewOld = passwordView2;
        this.problemTextId = textView4;
        this.tipsContainerId = tipsCntainerView;
    }

    public static ActivityChangePasswordBinding bind(View view) {
        // i is updated before each findChildViewById, so the error below reports the first missing
        // view in this order: done, forgot_psw, full_phone_number, passwordTips, passwordView_new,
        // passwordView_old, problem_text_id, tips_container_id.
        int i = R.id.done;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.done);
        if (button != null) {
            i = R.id.forgot_psw;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.forgot_psw);
            if (textView != null) {
                i = R.id.full_phone_number;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.full_phone_number);
                if (textView2 != null) {
                    i = R.id.passwordTips;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.passwordTips);
                    if (textView3 != null) {
                        i = R.id.passwordView_new;
                        PasswordView passwordView = (PasswordView) ViewBindings.findChildViewById(view, R.id.passwordView_new);
                        if (passwordView != null) {
                            i = R.id.passwordView_old;
                            PasswordView passwordView2 = (PasswordView) ViewBindings.findChildViewById(view, R.id.passwordView_old);
                            if (passwordView2 != null) {
                                i = R.id.problem_text_id;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.problem_text_id);
                                if (textView4 != null) {
                                    i = R.id.tips_container_id;
                                    TipsCntainerView tipsCntainerView = (TipsCntainerView) ViewBindings.findChildViewById(view, R.id.tips_container_id);
                                    if (tipsCntainerView != null) {
                                        // Reached only after all eight lookups succeed. The root
                                        // cast throws ClassCastException if the layout's top view
                                        // is not a FrameLayout.
                                        return new ActivityChangePasswordBinding((FrameLayout) view, button, textView, textView2, textView3, passwordView, passwordView2, textView4, tipsCntainerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both problem_text_id and tips_container_id were missing, the search
        // stops at problem_text_id and only that name appears in the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflating unattached keeps the returned view as the layout root that bind needs; with
     * attachToRoot true, inflate would return the parent instead. The root is then added by hand
     * when z is true, which needs a non-null parent.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_change_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
