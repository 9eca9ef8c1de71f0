/*
 * Binds the family recall post dialog layout to typed view references. inflate loads the layout
 * and passes its root to bind, which finds thirteen required children in a fixed order and only
 * then builds the holder. The root is cast to ConstraintLayout partway through the search, after
 * the two buttons and the member container have been found. That root is stored both as rootView
 * and as the public clUserLevelUpgradeContainer. The first missing child ends the search with a
 * NullPointerException that names that child's resource.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.SettingsEditText;

import androidx.viewbinding.ViewBindings;

public final class DialogFamilyRecallPostBinding implements ViewBinding {
    public final DrawableButton btnFamilyRecallCancel;
    public final DrawableButton btnFamilyRecallOk;

    /**
     * Found by id as a child of the root, unlike clUserLevelUpgradeContainer.
     */
    public final ConstraintLayout clFamilyRecallMember;

    /**
     * Never looked up by id; bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    public final ConstraintLayout clUserLevelUpgradeContainer;
    public final SettingsEditText etFamilyRecallInputEdit;
    /**
     * The five avatar slots are looked up one by one, 1 through 5, and a missing slot stops the
     * search at that number.
     */
    public final AvatarBoxView ivAvatar1;
    public final AvatarBoxView ivAvatar2;
    public final AvatarBoxView ivAvatar3;
    public final AvatarBoxView ivAvatar4;
    public final AvatarBoxView ivAvatar5;
    public final ProgressBar progressFamilyRecall;
    private final ConstraintLayout rootView;
    public final TextView tvFamilyRecallDesc;
    public final AppCompatTextView tvFamilyRecallTextCount;
    public final TextView tvFamilyRecallTitle;

    private DialogFamilyRecallPostBinding(ConstraintLayout constraintLayout, DrawableButton drawableButton, DrawableButton drawableButton2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, SettingsEditText settingsEditText, AvatarBoxView avatarBoxView, AvatarBoxView avatarBoxView2, AvatarBoxView avatarBoxView3, AvatarBoxView avatarBoxView4, AvatarBoxView avatarBoxView5, ProgressBar progressBar, TextView textView, AppCompatTextView appCompatTextView, TextView textView2) {
        this.rootView = constraintLayout;
        this.btnFamilyRecallCancel = drawableButton;
        this.btnFamilyRecallOk = drawableButton2;
        this.clFamilyRecallMember = constraintLayout2;
        this.clUserLevelUpgradeContainer = constraintLayout3;
        this.etFamilyRecallInputEdit = settingsEditText;
        this.ivAvatar1 = avatarBoxView;
        this.ivAvatar2 = avatarBoxView2;
        this.ivAvatar3 = avatarBoxView3;
        this.ivAvatar4 = avatarBoxView4;
        this.ivAvatar5 = avatarBoxView5;
        this.progressFamilyRecall = progressBar;
        this.tvFamilyRecallDesc = textView;
        this.tvFamilyRecallTextCount = appCompatTextView;
        this.tvFamilyRecallTitle = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form: no parent and no attach, so the caller places the returned root itself.
     */
    public static DialogFamilyRecallPostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it; when z is false,
     * viewGroup only supplies layout params during inflation.
     */
    public static DialogFamilyRecallPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_family_recall_post, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogFamilyRecallPostBinding bind(View view) {
        // id follows the current lookup so the thrown message names the first missing child; when
        // several children are absent, the order below decides which one is reported.
        int id = R.id.btn_family_recall_cancel;
        DrawableButton drawableButton = (DrawableButton) ViewBindings.findChildViewById(view, R.id.btn_family_recall_cancel);
        if (drawableButton != null) {
            id = R.id.btn_family_recall_ok;
            DrawableButton drawableButton2 = (DrawableButton) ViewBindings.findChildViewById(view, R.id.btn_family_recall_ok);
            if (drawableButton2 != null) {
                id = R.id.cl_family_recall_member;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_family_recall_member);
                if (constraintLayout != null) {
                    // The root cast sits after three lookups, so if one of those three is missing,
                    // the NullPointerException is thrown before a wrong root type could raise
                    // ClassCastException.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                    id = R.id.et_family_recall_input_edit;
                    SettingsEditText settingsEditText = (SettingsEditText) ViewBindings.findChildViewById(view, R.id.et_family_recall_input_edit);
                    if (settingsEditText != null) {
                        id = R.id.iv_avatar_1;
                        AvatarBoxView avatarBoxView = (AvatarBoxView) ViewBindings.findChildViewById(view, R.id.iv_avatar_1);
                        if (avatarBoxView != null) {
                            id = R.id.iv_avatar_2;
                            AvatarBoxView avatarBoxView2 = (AvatarBoxView) ViewBindings.findChildViewById(view, R.id.iv_avatar_2);
                            if (avatarBoxView2 != null) {
                                id = R.id.iv_avatar_3;
                                AvatarBoxView avatarBoxView3 = (AvatarBoxView) ViewBindings.findChildViewById(view, R.id.iv_avatar_3);
                                if (avatarBoxView3 != null) {
                                    id = R.id.iv_avatar_4;
                                    AvatarBoxView avatarBoxView4 = (AvatarBoxView) ViewBindings.findChildViewById(view, R.id.iv_avatar_4);
                                    if (avatarBoxView4 != null) {
                                        id = R.id.iv_avatar_5;
                                        AvatarBoxView avatarBoxView5 = (AvatarBoxView) ViewBindings.findChildViewById(view, R.id.iv_avatar_5);
                                        if (avatarBoxView5 != null) {
                                            id = R.id.progress_family_recall;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_family_recall);
                                            if (progressBar != null) {
                                                id = R.id.tv_family_recall_desc;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_family_recall_desc);
                                                if (textView != null) {
                                                    id = R.id.tv_family_recall_text_count;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_family_recall_text_count);
                                                    if (appCompatTextView != null) {
                                                        id = R.id.tv_family_recall_title;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_family_recall_title);
                                                        if (textView2 != null) {
                                                            // constraintLayout2 is passed twice, as the root and
                                                            // as clUserLevelUpgradeContainer, while the
                                                            // looked-up constraintLayout fills
                                                            // clFamilyRecallMember.
                                                            return new DialogFamilyRecallPostBinding(constraintLayout2, drawableButton, drawableButton2, constraintLayout, constraintLayout2, settingsEditText, avatarBoxView, avatarBoxView2, avatarBoxView3, avatarBoxView4, avatarBoxView5, progressBar, textView, appCompatTextView, textView2);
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
        // Reached when any lookup returns null; for example, if avatars 1 to 3 are found and
        // iv_avatar_4 is not, id still holds iv_avatar_4 and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
