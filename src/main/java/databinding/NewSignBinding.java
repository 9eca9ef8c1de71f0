/*
 * Binds the new user sign panel layout: background images, title, gift image and name, claim
 * button and close icon. inflate creates the layout without attaching it, adds it to parent only
 * when attachToParent is true, then calls bind on the new root. bind resolves nine child ids in a
 * fixed order inside a labeled block and constructs the holder only after all of them resolve. A
 * failed lookup leaves id on that view so the throw that follows can name it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for new_daily_sign_new: backgrounds, title, reward gift image and name, claim button, close.
 */
public final class NewSignBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final BaseImageView newSignBgCircleId;
    public final BaseImageView newSignBgId;
    public final BaseImageView newSignBgTitleId;
    public final TextView newSignBtnId;
    public final ImageView newSignClose;
    public final BaseImageView newSignGiftImg;
    public final TextView newSignGiftName;
    public final TextView newSignTitle;

    /**
     * Stores the views found by bind as they are; getRoot returns the same rootView passed here.
     */
    public NewSignBinding(ConstraintLayout rootView, BaseImageView newSignBgCircleId, BaseImageView newSignBgId, BaseImageView newSignBgTitleId, TextView newSignBtnId, ImageView newSignClose, BaseImageView newSignGiftImg, TextView newSignGiftName, TextView newSignTitle) {
        this.rootView = rootView;

        this.newSignBgCircleId = newSignBgCircleId;
        this.newSignBgId = newSignBgId;
        this.newSignBgTitleId = newSignBgTitleId;
        this.newSignBtnId = newSignBtnId;
        this.newSignClose = newSignClose;
        this.newSignGiftImg = newSignGiftImg;
        this.newSignGiftName = newSignGiftName;
        this.newSignTitle = newSignTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static NewSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; with attachToParent true, addView attaches the
        // root, and a null parent would throw.
        View root = inflater.inflate(R.layout.new_daily_sign_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first of new_sign_bg_circle_id, new_sign_bg_id, new_sign_bg_title_id, new_sign_btn_id, new_sign_close, new_sign_gift_container, new_sign_gift_img, new_sign_gift_name, new_sign_title that is missing.
     */
    public static NewSignBinding bind(View rootView) {
        int id;
        // Lookups run in the order of the ids listed above, so when several are absent the
        // exception names the earliest one, for example new_sign_bg_id ahead of new_sign_title.
        missingId: {
            id = R.id.new_sign_bg_circle_id;
            BaseImageView newSignBgCircleId = rootView.findViewById(id);
            if (newSignBgCircleId == null) {
                break missingId;
            }

            id = R.id.new_sign_bg_id;
            BaseImageView newSignBgId = rootView.findViewById(id);
            if (newSignBgId == null) {
                break missingId;
            }

            id = R.id.new_sign_bg_title_id;
            BaseImageView newSignBgTitleId = rootView.findViewById(id);
            if (newSignBgTitleId == null) {
                break missingId;
            }

            id = R.id.new_sign_btn_id;
            TextView newSignBtnId = rootView.findViewById(id);
            if (newSignBtnId == null) {
                break missingId;
            }

            id = R.id.new_sign_close;
            ImageView newSignClose = rootView.findViewById(id);
            if (newSignClose == null) {
                break missingId;
            }

            id = R.id.new_sign_gift_container;
            FrameLayout newSignGiftContainer = rootView.findViewById(id);
            if (newSignGiftContainer == null) {
                break missingId;
            }

            id = R.id.new_sign_gift_img;
            BaseImageView newSignGiftImg = rootView.findViewById(id);
            if (newSignGiftImg == null) {
                break missingId;
            }

            id = R.id.new_sign_gift_name;
            TextView newSignGiftName = rootView.findViewById(id);
            if (newSignGiftName == null) {
                break missingId;
            }

            id = R.id.new_sign_title;
            TextView newSignTitle = rootView.findViewById(id);
            if (newSignTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout whose top view is another type fails
            // here with ClassCastException rather than the missing-view error.
            return new NewSignBinding((ConstraintLayout) rootView, newSignBgCircleId, newSignBgId, newSignBgTitleId, newSignBtnId, newSignClose, newSignGiftImg, newSignGiftName, newSignTitle);
        }
        // Resource name of the id that broke out of the block, used as the tail of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
