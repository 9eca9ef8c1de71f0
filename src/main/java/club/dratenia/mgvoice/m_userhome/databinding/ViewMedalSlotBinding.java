/*
 * Binds the medal slot layout: a ConstraintLayout root with add, delete and edit image views and a
 * UserBadgesView. inflate inflates the layout, attaches it to a parent only on request, and calls
 * bind; bind can also be given an existing view. bind looks up the four ids in a fixed order and
 * returns an instance only when each one is found. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import app.webview.WebViewUtils;

public final class ViewMedalSlotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivEdit;

    /**
     * Typed as the project's UserBadgesView; bind casts the found view to this type.
     */
    @NonNull
    public final UserBadgesView medalView;

    /**
     * Private, so every instance comes from bind with four views already checked for null.
     */
    private ViewMedalSlotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivDel, @NonNull ImageView ivEdit,
            @NonNull UserBadgesView medalView) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivDel = ivDel;
        this.ivEdit = ivEdit;
        this.medalView = medalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMedalSlotBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMedalSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params at this point, and attaching is done
        // explicitly below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_medal_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMedalSlotBinding bind(@NonNull View rootView) {
        // Follows the lookup sequence, so after a break it holds the id of the missing view.
        int id;
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            // The first null result exits the labeled block, skipping every later lookup.
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivEdit == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, unlike the snake-case ids above it.
            id = R.id.medalView;
            UserBadgesView medalView = (UserBadgesView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (medalView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewMedalSlotBinding((ConstraintLayout) rootView, ivAdd, ivDel, ivEdit,
                    medalView);
        }
        // Converts the id held at the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
