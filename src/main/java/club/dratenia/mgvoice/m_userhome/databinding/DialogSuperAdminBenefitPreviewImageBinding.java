/*
 * Binds the dialog_super_admin_benefit_preview_image layout to its root and a single
 * BaseImageView. clRoot is the root itself, so clRoot and getRoot() return the same object. bind
 * needs only one lookup and throws at once if iv_pic is absent.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSuperAdminBenefitPreviewImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, filled by bind from the cast root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final BaseImageView ivPic;

    private DialogSuperAdminBenefitPreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull BaseImageView ivPic) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSuperAdminBenefitPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuperAdminBenefitPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only shapes the layout params.
        View root = inflater.inflate(R.layout.dialog_super_admin_benefit_preview_image, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuperAdminBenefitPreviewImageBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when iv_pic exists.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        int id = R.id.iv_pic;
        BaseImageView ivPic = (BaseImageView)ViewBindings.findChildViewById(rootView, id);
        // With a single child, the check throws straight away instead of falling through nested
        // ifs.
        if (ivPic == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DialogSuperAdminBenefitPreviewImageBinding((ConstraintLayout) rootView, clRoot, ivPic);
    }
}
