/*
 * Binds the big boss sign dialog layout. inflate builds the layout unattached, adds it to parent
 * when asked, and hands the root to bind. bind looks up its six child ids one after another and,
 * if every one is present, returns a holder with the accept button and the coin text. Otherwise
 * the first absent id is reported by its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for dialog_big_boss_sign: the accept button and the coin amount.
 */
public final class DialogBigBossSignBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button btnAccept;
    public final TextView tvCoin;

    public DialogBigBossSignBinding(ConstraintLayout rootView, Button btnAccept, TextView tvCoin) {
        this.rootView = rootView;

        this.btnAccept = btnAccept;
        this.tvCoin = tvCoin;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogBigBossSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent without adding it;
        // the explicit addView below does the attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_big_boss_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first of btn_accept, imageView, iv_coin, tv_coin, tv_content, tv_title that is missing.
     */
    public static DialogBigBossSignBinding bind(View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id left on that view, so control falls
        // to the throw instead of the return.
        missingId: {
            id = R.id.btn_accept;
            Button btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView ivCoin = rootView.findViewById(id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogBigBossSignBinding((ConstraintLayout) rootView, btnAccept, tvCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
