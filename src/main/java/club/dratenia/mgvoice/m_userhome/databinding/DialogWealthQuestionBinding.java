/*
 * Binds the dialog_wealth_question layout to a close image, a confirm button, a description and a
 * title. inflate builds the tree from the layout and hands it to bind. bind resolves the four
 * children in the order close, confirm, desc, title, and only after all four pass does it cast the
 * root to ConstraintLayout and build the binding. Any absent child makes bind throw
 * NullPointerException with the resource name of the first one missing.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.core.widget.DrawableButton;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWealthQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * A DrawableButton despite the tv prefix; the cast in bind expects that type in the layout.
     */
    @NonNull
    public final DrawableButton tvConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only once bind has found all four children.
     */
    private DialogWealthQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull DrawableButton tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogWealthQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWealthQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false prevents attaching inside inflate, and parent, if non-null, supplies the layout
        // params.
        View root = inflater.inflate(R.layout.dialog_wealth_question, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWealthQuestionBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the final error names the view whose lookup returned null.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.tv_confirm;
            DrawableButton tvConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm != null) {
                id = R.id.tv_desc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDesc != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new DialogWealthQuestionBinding((ConstraintLayout) rootView, ivClose, tvConfirm, tvDesc, tvTitle);
                    }
                }
            }
        }
        // Example: with iv_close and tv_confirm present but tv_desc missing, id is R.id.tv_desc,
        // and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
