/*
 * Holds typed references to the seven child views of the rank reward dialog layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks each view
 * up by id under the root and builds the instance only when every one is found; otherwise it
 * throws. That means a constructed binding never holds a null field. The fields are final and set
 * once in the private constructor, so the references stay fixed for the binding's life.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTemplateActivityRankRewardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseCoreTextView btnCancel;

    @NonNull
    public final BaseCoreTextView btnGet;

    @NonNull
    public final NestedScrollView nsvMain;

    @NonNull
    public final RecyclerView rvReward;

    @NonNull
    public final RecyclerView rvRewardNotGet;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * checked for null there.
     */
    private DialogTemplateActivityRankRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseCoreTextView btnCancel, @NonNull BaseCoreTextView btnGet,
            @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rvReward,
            @NonNull RecyclerView rvRewardNotGet, @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnGet = btnGet;
        this.nsvMain = nsvMain;
        this.rvReward = rvReward;
        this.rvRewardNotGet = rvRewardNotGet;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTemplateActivityRankRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTemplateActivityRankRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params for the root,
        // and attaching is done separately below. Passing attachToParent true with a null parent
        // makes that addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_template_activity_rank_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTemplateActivityRankRewardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup breaks out of this labeled block on the first null and skips the rest, so
        // only the first missing id in this order is reported. For example, if btn_get and
        // tv_label2 are both absent, the exception names btn_get.
        missingId: {
            id = R.id.btn_cancel;
            BaseCoreTextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_get;
            BaseCoreTextView btnGet = ViewBindings.findChildViewById(rootView, R.id.btn_get);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.nsv_main;
            NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, R.id.nsv_main);
            if (nsvMain == null) {
                break missingId;
            }

            id = R.id.rv_reward;
            RecyclerView rvReward = ViewBindings.findChildViewById(rootView, R.id.rv_reward);
            if (rvReward == null) {
                break missingId;
            }

            id = R.id.rv_rewardNotGet;
            RecyclerView rvRewardNotGet = ViewBindings.findChildViewById(rootView, R.id.rv_rewardNotGet);
            if (rvRewardNotGet == null) {
                break missingId;
            }

            id = R.id.tv_label1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, R.id.tv_label1);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, R.id.tv_label2);
            if (tvLabel2 == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed; a root of another type throws
            // ClassCastException here rather than the missing-view NullPointerException.
            return new DialogTemplateActivityRankRewardBinding((ConstraintLayout) rootView,
                    btnCancel, btnGet, nsvMain, rvReward, rvRewardNotGet, tvLabel1, tvLabel2);
        }
        // getResourceName turns the int id into its readable package:id/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
