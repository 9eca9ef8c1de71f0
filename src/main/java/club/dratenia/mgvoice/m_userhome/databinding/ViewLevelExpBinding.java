/*
 * Binds the level experience layout: a LinearLayout root, a BubbleLayout, a ProgressBar and four
 * text views. inflate inflates the layout, adds it to the parent only when asked, and hands the
 * root to bind; bind also works on a view inflated elsewhere. bind resolves six ids one after
 * another in a fixed order, and the first null result stops the search. It then throws a
 * NullPointerException naming that id. A returned instance therefore has every field set, and it
 * holds no state beyond these references.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import com.daasuu.bl.BubbleLayout;

import app.webview.WebViewUtils;

public final class ViewLevelExpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A BubbleLayout from the com.daasuu.bl library; bind casts the found view to this type.
     */
    @NonNull
    public final BubbleLayout layoutUserLevelArrow;

    @NonNull
    public final ProgressBar pbLevelUpgrade;

    @NonNull
    public final TextView tvCurUserLevel;

    @NonNull
    public final TextView tvNextUserLevel;

    @NonNull
    public final TextView tvNobleLevelFaster;

    @NonNull
    public final TextView tvUserLevelArrow;

    /**
     * Private, so callers must go through bind, which supplies six views already checked for null.
     */
    private ViewLevelExpBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleLayout layoutUserLevelArrow, @NonNull ProgressBar pbLevelUpgrade,
            @NonNull TextView tvCurUserLevel, @NonNull TextView tvNextUserLevel,
            @NonNull TextView tvNobleLevelFaster, @NonNull TextView tvUserLevelArrow) {
        this.rootView = rootView;
        this.layoutUserLevelArrow = layoutUserLevelArrow;
        this.pbLevelUpgrade = pbLevelUpgrade;
        this.tvCurUserLevel = tvCurUserLevel;
        this.tvNextUserLevel = tvNextUserLevel;
        this.tvNobleLevelFaster = tvNobleLevelFaster;
        this.tvUserLevelArrow = tvUserLevelArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLevelExpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, giving a detached root that has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLevelExpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; attaching is a separate step
        // controlled by attachToParent. Passing true with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_level_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLevelExpBinding bind(@NonNull View rootView) {
        // Set before each lookup. For example, if tv_next_user_level is absent, id still holds
        // that value after the break, so the message names it rather than the earlier, successful
        // ids.
        int id;
        missingId: {
            id = R.id.layout_user_level_arrow;
            BubbleLayout layoutUserLevelArrow = (BubbleLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
            // Each null check jumps out of the labeled block, skipping every later lookup and the
            // constructor.
            if (layoutUserLevelArrow == null) {
                break missingId;
            }

            id = R.id.pb_level_upgrade;
            // Cast to ProgressBar; a view of another type under this id throws ClassCastException.
            ProgressBar pbLevelUpgrade = (ProgressBar) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (pbLevelUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_cur_user_level;
            TextView tvCurUserLevel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvCurUserLevel == null) {
                break missingId;
            }

            id = R.id.tv_next_user_level;
            TextView tvNextUserLevel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvNextUserLevel == null) {
                break missingId;
            }

            id = R.id.tv_noble_level_faster;
            TextView tvNobleLevelFaster = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvNobleLevelFaster == null) {
                break missingId;
            }

            id = R.id.tv_user_level_arrow;
            TextView tvUserLevelArrow = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvUserLevelArrow == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout at the top of the layout.
            return new ViewLevelExpBinding((LinearLayout) rootView, layoutUserLevelArrow,
                    pbLevelUpgrade, tvCurUserLevel, tvNextUserLevel, tvNobleLevelFaster,
                    tvUserLevelArrow);
        }
        // Only the first missing id is reported; ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
