/*
 * Binds the tag_view_item_official_recharge layout, a single BaseImageView that is both the root
 * and the officialRechargeView field. Both inflate overloads reach bind after the optional manual
 * attach, so every route produces the same kind of binding.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemOfficialRechargeBinding implements ViewBinding {
    private final BaseImageView rootView;

    public final BaseImageView officialRechargeView;

    private TagViewItemOfficialRechargeBinding(BaseImageView rootView,
            BaseImageView officialRechargeView) {
        this.rootView = rootView;
        this.officialRechargeView = officialRechargeView;
    }

    @Override
    public BaseImageView getRoot() {
        return rootView;
    }

    public static TagViewItemOfficialRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemOfficialRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_official_recharge, parent, false);
        // Attaching after inflate, rather than through the inflater, gives both cases one path.
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemOfficialRechargeBinding bind(View rootView) {
        // A null view is rejected up front, with the parameter name as the message, before any
        // cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BaseImageView officialRechargeView = (BaseImageView) rootView;

        return new TagViewItemOfficialRechargeBinding((BaseImageView) rootView, officialRechargeView);
    }
}
