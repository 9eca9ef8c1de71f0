/*
 * Holds typed references to the views of the activity_about layout: a logo and version header
 * inside test_container, plus five setting rows. inflate inflates the layout unattached,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each view by id in a
 * fixed order and either builds the binding or throws on the first id it cannot find, so a binding
 * returned by bind has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for activity_about: logo and version header (test_container), and the setting rows.
 */
public final class AboutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the inflated root, so the layout's top element
     * must be a LinearLayout.
     */
    public final LinearLayout rootView;

    public final LinearLayout testContainer;
    public final ImageView logo;
    public final TextView tvAboutInfo;
    public final TextView tvAboutInfoDebug;
    public final SettingItem aboutPrivacyPolicy;
    public final SettingItem aboutUserAgreement;
    public final SettingItem aboutAppLikeInPlay;
    public final SettingItem aboutAppCheckNewVersion;
    public final SettingItem aboutChangeEnvironment;

    public AboutBinding(LinearLayout rootView, LinearLayout testContainer, ImageView logo, TextView tvAboutInfo, TextView tvAboutInfoDebug, SettingItem aboutPrivacyPolicy, SettingItem aboutUserAgreement, SettingItem aboutAppLikeInPlay, SettingItem aboutAppCheckNewVersion, SettingItem aboutChangeEnvironment) {
        this.rootView = rootView;

        this.testContainer = testContainer;
        this.logo = logo;
        this.tvAboutInfo = tvAboutInfo;
        this.tvAboutInfoDebug = tvAboutInfoDebug;
        this.aboutPrivacyPolicy = aboutPrivacyPolicy;
        this.aboutUserAgreement = aboutUserAgreement;
        this.aboutAppLikeInPlay = aboutAppLikeInPlay;
        this.aboutAppCheckNewVersion = aboutAppCheckNewVersion;
        this.aboutChangeEnvironment = aboutChangeEnvironment;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from the XML are not turned into layout
     * params, and nothing is attached.
     */
    public static AboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand, so inflate returns
     * the layout's own root, which bind expects. If attachToParent is true and parent is null,
     * addView fails with NullPointerException.
     */
    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of activity_about that is missing.
     */
    public static AboutBinding bind(View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the id of the missing view
        // for the message below.
        int id;
        // Any break leaves the labelled block and lands on the throw; the only normal exit from
        // the block is the return.
        missingId: {
            id = R.id.test_container;
            LinearLayout testContainer = rootView.findViewById(id);
            if (testContainer == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv_about_info;
            TextView tvAboutInfo = rootView.findViewById(id);
            if (tvAboutInfo == null) {
                break missingId;
            }

            id = R.id.tv_about_info_debug;
            TextView tvAboutInfoDebug = rootView.findViewById(id);
            if (tvAboutInfoDebug == null) {
                break missingId;
            }

            id = R.id.about_privacy_policy;
            SettingItem aboutPrivacyPolicy = rootView.findViewById(id);
            if (aboutPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.about_user_agreement;
            SettingItem aboutUserAgreement = rootView.findViewById(id);
            if (aboutUserAgreement == null) {
                break missingId;
            }

            id = R.id.about_app_like_in_play;
            SettingItem aboutAppLikeInPlay = rootView.findViewById(id);
            if (aboutAppLikeInPlay == null) {
                break missingId;
            }

            id = R.id.about_app_check_new_version;
            SettingItem aboutAppCheckNewVersion = rootView.findViewById(id);
            if (aboutAppCheckNewVersion == null) {
                break missingId;
            }

            id = R.id.about_change_environment;
            SettingItem aboutChangeEnvironment = rootView.findViewById(id);
            if (aboutChangeEnvironment == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new AboutBinding((LinearLayout) rootView, testContainer, logo, tvAboutInfo, tvAboutInfoDebug, aboutPrivacyPolicy, aboutUserAgreement, aboutAppLikeInPlay, aboutAppCheckNewVersion, aboutChangeEnvironment);
        }
        // getResourceName gives the full package:type/entry name, so a missing logo produces a
        // message ending in id/logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
