/*
 * Binds the dialog_cp_equity_introduce layout, whose root is a LinearLayout, to one image, one
 * confirm button and one content text. inflate creates the tree, and bind resolves the three
 * children in the order image, confirm, content. The binding is built only when all three are
 * present. Otherwise bind throws NullPointerException carrying the resource name of the first
 * child not found.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCpEquityIntroduceBinding implements ViewBinding {
    /**
     * A LinearLayout here, so getRoot is declared to return that type rather than a generic View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseImageView ivImage;

    @NonNull
    public final DrawableButton tvConfirm;

    @NonNull
    public final TextView tvContent;

    private DialogCpEquityIntroduceBinding(@NonNull LinearLayout rootView, @NonNull BaseImageView ivImage, @NonNull DrawableButton tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCpEquityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpEquityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, and parent only shapes the layout params;
        // attachment happens in the next step when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cp_equity_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpEquityIntroduceBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, and each one reassigns id, so the error below reports the
        // first absent view.
        int id = R.id.iv_image;
        BaseImageView ivImage = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImage != null) {
            id = R.id.tv_confirm;
            DrawableButton tvConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    // The cast needs the layout root to be a LinearLayout; any other type throws
                    // ClassCastException here, after all three children are found.
                    return new DialogCpEquityIntroduceBinding((LinearLayout) rootView, ivImage, tvConfirm, tvContent);
                }
            }
        }
        // Example: if iv_image and tv_confirm exist but tv_content does not, id is R.id.tv_content
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
