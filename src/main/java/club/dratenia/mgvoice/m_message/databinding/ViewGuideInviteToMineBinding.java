/*
 * Binds the invite guide layout, a ConstraintLayout root with a tips text and an arrow image. bind
 * finds the two children by id and exposes the root twice: as the private root and as the public
 * dialogRootView field, which are the same object. Both inflate methods pass the inflated root to
 * bind.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewGuideInviteToMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogGuideTips;

    /**
     * Refers to the root view itself, not a child, so bind sets it from a cast instead of an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout dialogRootView;

    @NonNull
    public final ImageView guideDialogArrow;

    private ViewGuideInviteToMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogGuideTips, @NonNull ConstraintLayout dialogRootView,
            @NonNull ImageView guideDialogArrow) {
        this.rootView = rootView;
        this.dialogGuideTips = dialogGuideTips;
        this.dialogRootView = dialogRootView;
        this.guideDialogArrow = guideDialogArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGuideInviteToMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGuideInviteToMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.view_guide_invite_to_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGuideInviteToMineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.dialog_guide_tips;
            TextView dialogGuideTips = ViewBindings.findChildViewById(rootView, R.id.dialog_guide_tips);
            if (dialogGuideTips == null) {
                break missingId;
            }

            // dialogRootView is taken from the root by cast because findChildViewById skips the
            // view it is given and searches only below it. The cast sits between the two lookups,
            // so a root of the wrong type throws ClassCastException before guide_dialog_arrow is
            // checked.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.guide_dialog_arrow;
            ImageView guideDialogArrow = ViewBindings.findChildViewById(rootView, R.id.guide_dialog_arrow);
            if (guideDialogArrow == null) {
                break missingId;
            }

            // rootView2 fills two constructor parameters, so getRoot and dialogRootView return the
            // same object.
            return new ViewGuideInviteToMineBinding(rootView2, dialogGuideTips, rootView2,
                    guideDialogArrow);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
