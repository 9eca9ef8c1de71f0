/*
 * Builds the view holder for the dailog_explode_crystal layout: inflate builds the tree and bind
 * resolves fourteen views under its root. Two of them are included layouts, wrapped in
 * LayoutExplodeCrystalEndBinding and LayoutExplodeCrystalIngBinding. The lookups form a fixed
 * chain. The first one that yields null ends binding with a NullPointerException naming that id,
 * so a holder is returned only when every view was found. The root must be a ConstraintLayout and
 * each found view must match its field's type, or a ClassCastException is thrown.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.EmptyView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DailogExplodeCrystalBinding implements ViewBinding {

    /**
     * A ConstraintLayout found inside the root under cl_dialog_content; it is a different view
     * from rootView, which getRoot returns.
     */
    public final ConstraintLayout clDialogContent;

    public final EmptyView emptyView;

    /**
     * The three step images each come in a plain and a Selected variant. All six are separate
     * views under separate ids, and bind requires every one of them.
     */
    public final ImageView ivExplodeCrystalStep1;

    public final ImageView ivExplodeCrystalStep1Selected;

    public final ImageView ivExplodeCrystalStep2;

    public final ImageView ivExplodeCrystalStep2Selected;

    public final ImageView ivExplodeCrystalStep3;

    public final ImageView ivExplodeCrystalStep3Selected;

    /**
     * Both top-step images are typed as BaseImageView, so bind throws a ClassCastException if the
     * view under either id is not a BaseImageView.
     */
    public final BaseImageView ivExplodeCrystalTopStep;

    public final BaseImageView ivExplodeCrystalTopStepBg;

    public final ImageView ivRule;
    private final ConstraintLayout rootView;

    public final TextView tvRestartEveryday;

    /**
     * Nested bindings built from the included layouts found under view_explode_crystal_end and
     * view_explode_crystal_ing, so their children are reached through these objects.
     */
    public final LayoutExplodeCrystalEndBinding viewExplodeCrystalEnd;

    public final LayoutExplodeCrystalIngBinding viewExplodeCrystalIng;

    private DailogExplodeCrystalBinding(ConstraintLayout rootView, ConstraintLayout clDialogContent, EmptyView emptyView, ImageView ivExplodeCrystalStep1, ImageView ivExplodeCrystalStep1Selected, ImageView ivExplodeCrystalStep2, ImageView ivExplodeCrystalStep2Selected, ImageView ivExplodeCrystalStep3, ImageView ivExplodeCrystalStep3Selected, BaseImageView ivExplodeCrystalTopStep, BaseImageView ivExplodeCrystalTopStepBg, ImageView ivRule, TextView tvRestartEveryday, LayoutExplodeCrystalEndBinding viewExplodeCrystalEnd, LayoutExplodeCrystalIngBinding viewExplodeCrystalIng) {
        this.rootView = rootView;
        this.clDialogContent = clDialogContent;
        this.emptyView = emptyView;
        this.ivExplodeCrystalStep1 = ivExplodeCrystalStep1;
        this.ivExplodeCrystalStep1Selected = ivExplodeCrystalStep1Selected;
        this.ivExplodeCrystalStep2 = ivExplodeCrystalStep2;
        this.ivExplodeCrystalStep2Selected = ivExplodeCrystalStep2Selected;
        this.ivExplodeCrystalStep3 = ivExplodeCrystalStep3;
        this.ivExplodeCrystalStep3Selected = ivExplodeCrystalStep3Selected;
        this.ivExplodeCrystalTopStep = ivExplodeCrystalTopStep;
        this.ivExplodeCrystalTopStepBg = ivExplodeCrystalTopStepBg;
        this.ivRule = ivRule;
        this.tvRestartEveryday = tvRestartEveryday;
        this.viewExplodeCrystalEnd = viewExplodeCrystalEnd;
        this.viewExplodeCrystalIng = viewExplodeCrystalIng;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent: no container layout params are applied and nothing is attached.
     */
    public static DailogExplodeCrystalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DailogExplodeCrystalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A non-null parent only provides layout params, and the
        // explicit addView attaches when asked. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dailog_explode_crystal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned just before each search, so whichever lookup first returns null leaves its
     * own id for the message below. Example: if the first six views are found but
     * iv_explode_crystal_step_3 is missing, id holds that value, every later lookup is skipped,
     * and the exception names it.
     */
    public static DailogExplodeCrystalBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.cl_dialog_content;
        ConstraintLayout dialogContent = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_dialog_content, rootView);
        if (dialogContent != null) {
            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) WebViewUtils.findViewByIdRecursive(R.id.empty_view, rootView);
            if (emptyView != null) {
                id = R.id.iv_explode_crystal_step_1;
                ImageView step1 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_step_1, rootView);
                if (step1 != null) {
                    id = R.id.iv_explode_crystal_step_1_selected;
                    ImageView step1Selected = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_step_1_selected, rootView);
                    if (step1Selected != null) {
                        id = R.id.iv_explode_crystal_step_2;
                        ImageView step2 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_step_2, rootView);
                        if (step2 != null) {
                            id = R.id.iv_explode_crystal_step_2_selected;
                            ImageView step2Selected = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_step_2_selected, rootView);
                            if (step2Selected != null) {
                                id = R.id.iv_explode_crystal_step_3;
                                ImageView step3 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_step_3, rootView);
                                if (step3 != null) {
                                    id = R.id.iv_explode_crystal_step_3_selected;
                                    ImageView step3Selected = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_step_3_selected, rootView);
                                    if (step3Selected != null) {
                                        id = R.id.iv_explode_crystal_top_step;
                                        BaseImageView topStep = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_top_step, rootView);
                                        if (topStep != null) {
                                            id = R.id.iv_explode_crystal_top_step_bg;
                                            BaseImageView topStepBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_explode_crystal_top_step_bg, rootView);
                                            if (topStepBg != null) {
                                                id = R.id.iv_rule;
                                                ImageView rule = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_rule, rootView);
                                                if (rule != null) {
                                                    id = R.id.tv_restart_everyday;
                                                    TextView restartEveryday = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_restart_everyday, rootView);
                                                    if (restartEveryday != null) {
                                                        id = R.id.view_explode_crystal_end;
                                                        // LayoutExplodeCrystalEndBinding.bind runs before
                                                        // view_explode_crystal_ing is searched. It has
                                                        // therefore already been called when a missing
                                                        // view_explode_crystal_ing makes this method throw.
                                                        View endView = WebViewUtils.findViewByIdRecursive(R.id.view_explode_crystal_end, rootView);
                                                        if (endView != null) {
                                                            LayoutExplodeCrystalEndBinding viewExplodeCrystalEnd = LayoutExplodeCrystalEndBinding.bind(endView);
                                                            id = R.id.view_explode_crystal_ing;
                                                            View ingView = WebViewUtils.findViewByIdRecursive(R.id.view_explode_crystal_ing, rootView);
                                                            if (ingView != null) {
                                                                LayoutExplodeCrystalIngBinding viewExplodeCrystalIng = LayoutExplodeCrystalIngBinding.bind(ingView);
                                                                // The root cast happens only after all fourteen
                                                                // lookups succeed, so a root of another type fails
                                                                // here with ClassCastException instead of the
                                                                // NullPointerException below.
                                                                return new DailogExplodeCrystalBinding((ConstraintLayout) rootView, dialogContent, emptyView, step1, step1Selected, step2, step2Selected, step3, step3Selected, topStep, topStepBg, rule, restartEveryday, viewExplodeCrystalEnd, viewExplodeCrystalIng);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName expands the last assigned
        // id into its full resource name, so the message shows a readable name instead of a raw
        // integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
