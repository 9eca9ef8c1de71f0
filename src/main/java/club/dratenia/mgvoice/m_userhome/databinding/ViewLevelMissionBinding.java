/*
 * Binds the level mission layout, which is inflated straight into a caller-supplied parent. The
 * parent then serves as the binding's root. inflate attaches the layout to the parent and calls
 * bind on the parent itself, so the lookups search the parent's hierarchy. bind finds a
 * ProgressBar and three text views in a fixed order, and the first missing one ends the search
 * with a NullPointerException. The root is kept as a plain View, because no particular container
 * type is required.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class ViewLevelMissionBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate, this is the parent ViewGroup, not a
     * view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar pbLevelUpgrade;

    @NonNull
    public final TextView tvLevelUpgradeDesc1;

    @NonNull
    public final TextView tvLevelUpgradeLabel;

    @NonNull
    public final TextView tvLevelUpgradeTask;

    private ViewLevelMissionBinding(@NonNull View rootView, @NonNull ProgressBar pbLevelUpgrade,
            @NonNull TextView tvLevelUpgradeDesc1, @NonNull TextView tvLevelUpgradeLabel,
            @NonNull TextView tvLevelUpgradeTask) {
        this.rootView = rootView;
        this.pbLevelUpgrade = pbLevelUpgrade;
        this.tvLevelUpgradeDesc1 = tvLevelUpgradeDesc1;
        this.tvLevelUpgradeLabel = tvLevelUpgradeLabel;
        this.tvLevelUpgradeTask = tvLevelUpgradeTask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only this form exists, because the layout's views are added to an existing parent instead of
     * producing a free-standing root.
     */
    @NonNull
    public static ViewLevelMissionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this check fails early with the
        // parameter name instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated views to parent. bind therefore receives
        // parent and searches its whole hierarchy, which can include views other than this
        // layout's.
        inflater.inflate(R.layout.view_level_mission, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLevelMissionBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that the exception can name it.
        int id;
        missingId: {
            id = R.id.pb_level_upgrade;
            ProgressBar pbLevelUpgrade = (ProgressBar) WebViewUtils.findViewByIdRecursive(id, rootView);
            // A null result leaves the labeled block and skips the remaining three lookups.
            if (pbLevelUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_level_upgrade_desc1;
            TextView tvLevelUpgradeDesc1 = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvLevelUpgradeDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_level_upgrade_label;
            TextView tvLevelUpgradeLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvLevelUpgradeLabel == null) {
                break missingId;
            }

            id = R.id.tv_level_upgrade_task;
            TextView tvLevelUpgradeTask = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvLevelUpgradeTask == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View type is accepted here.
            return new ViewLevelMissionBinding(rootView, pbLevelUpgrade, tvLevelUpgradeDesc1,
                    tvLevelUpgradeLabel, tvLevelUpgradeTask);
        }
        // The resource name of the last id tried is placed in the message; for example, a missing
        // label reports tv_level_upgrade_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
