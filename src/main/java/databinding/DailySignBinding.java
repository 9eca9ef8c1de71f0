/*
 * Binds the daily sign dialog layout to its two panel views. inflate builds the layout outside
 * parent, adds it only when asked, and then calls bind. bind finds new_sign_view and then
 * origin_sign_view and wraps them with the root; the first id not found is reported by name in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import club.dratenia.mgvoice.dialog.sign.NewSignView;
import club.dratenia.mgvoice.dialog.sign.OririginSignView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for dialog_daily_sign_new: the new sign panel and the origin sign panel (one is shown).
 */
public final class DailySignBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final NewSignView newSignView;
    public final OririginSignView originSignView;

    public DailySignBinding(ConstraintLayout rootView, NewSignView newSignView, OririginSignView originSignView) {
        this.rootView = rootView;

        this.newSignView = newSignView;
        this.originSignView = originSignView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DailySignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still using parent for layout
        // params; addView then attaches when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_daily_sign_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first of new_sign_view, origin_sign_view that is missing.
     */
    public static DailySignBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.new_sign_view;
            NewSignView newSignView = rootView.findViewById(id);
            if (newSignView == null) {
                break missingId;
            }

            id = R.id.origin_sign_view;
            OririginSignView originSignView = rootView.findViewById(id);
            if (originSignView == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; a root of another type throws
            // ClassCastException here.
            return new DailySignBinding((ConstraintLayout) rootView, newSignView, originSignView);
        }
        // Reached only through a break, when id names the lookup that failed; getResourceName
        // gives it in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
