/*
 * Binds the lucky-draw item layout: a ConstraintLayout root holding a coin icon, a picture, a name
 * text and a price text. inflate produces the root and bind resolves each child, throwing with the
 * resource name of the first one it cannot find. The root is exposed twice, through getRoot and
 * through clLuckDrawItem, so code using either one touches the same view.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;

import app.webview.WebViewUtils;

public final class ItemSignInLuckyDrawBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns both from the one root view.
     */
    public final ConstraintLayout clLuckDrawItem;

    public final ImageView ivCoin;

    public final CommonDynamicImageView ivPic;

    public final TextView tvName;

    public final TextView tvPrice;

    private ItemSignInLuckyDrawBinding(ConstraintLayout rootView, ConstraintLayout clLuckDrawItem, ImageView ivCoin,
            CommonDynamicImageView ivPic, TextView tvName, TextView tvPrice) {
        this.rootView = rootView;
        this.clLuckDrawItem = clLuckDrawItem;
        this.ivCoin = ivCoin;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSignInLuckyDrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSignInLuckyDrawBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sign_in_lucky_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSignInLuckyDrawBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is taken as clLuckDrawItem without a lookup or an id assignment, so a root
            // of another type fails here with ClassCastException rather than with the missing-view
            // message.
            ConstraintLayout clLuckDrawItem = (ConstraintLayout) rootView;

            // From here on, id tracks each child in turn; a null picture after a found coin leaves
            // id at iv_pic, and tv_name and tv_price are skipped.
            id = R.id.iv_coin;
            ImageView ivCoin = (ImageView) WebViewUtils.findViewByIdRecursive (R.id.iv_coin, rootView);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            CommonDynamicImageView ivPic = (CommonDynamicImageView) WebViewUtils.findViewByIdRecursive (R.id.iv_pic, rootView);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_name, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_price, rootView);
            if (tvPrice == null) {
                break missingId;
            }

            // All four children were found, so the constructor receives no nulls, and
            // clLuckDrawItem and the cast root are the same instance.
            return new ItemSignInLuckyDrawBinding((ConstraintLayout) rootView, clLuckDrawItem, ivCoin, ivPic, tvName,
                    tvPrice);
        }
        // Reached only through a break, so id always holds the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
