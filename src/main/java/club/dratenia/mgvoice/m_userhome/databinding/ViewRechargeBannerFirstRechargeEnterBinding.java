/*
 * Binds the first recharge banner entry layout, a ConstraintLayout root holding two BaseImageView
 * children. inflate inflates the layout, adds it to a parent only when asked, and passes the root
 * to bind, which also accepts a view inflated elsewhere. bind looks up btn_go and then
 * iv_bannerBG. If either lookup returns null, it throws a NullPointerException naming that id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

public final class ViewRechargeBannerFirstRechargeEnterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseImageView btnGo;

    @NonNull
    public final BaseImageView ivBannerBG;

    /**
     * Private; bind is the only caller and passes views that were both found.
     */
    private ViewRechargeBannerFirstRechargeEnterBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseImageView btnGo, @NonNull BaseImageView ivBannerBG) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.ivBannerBG = ivBannerBG;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRechargeBannerFirstRechargeEnterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a free-standing root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRechargeBannerFirstRechargeEnterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params, and attaching happens in the branch
        // below. attachToParent must be false when parent is null, or addView throws.
        View root = inflater.inflate(R.layout.view_recharge_banner_first_recharge_enter, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRechargeBannerFirstRechargeEnterBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path can name it.
        int id;
        missingId: {
            id = R.id.btn_go;
            BaseImageView btnGo = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            // A null here skips the banner lookup and goes straight to the exception.
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.iv_bannerBG;
            BaseImageView ivBannerBG = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivBannerBG == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a ConstraintLayout.
            return new ViewRechargeBannerFirstRechargeEnterBinding((ConstraintLayout) rootView,
                    btnGo, ivBannerBG);
        }
        // Only reached after a break; the resource name of the missing id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
