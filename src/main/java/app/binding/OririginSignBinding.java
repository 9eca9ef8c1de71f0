/*
 * Holds typed references to three views of origin_daily_sign_new under a ConstraintLayout root:
 * two image views and one text view. inflate always inflates detached, optionally adds the root to
 * a parent, and hands it to bind. bind finds the three ids in order and throws on the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for origin_daily_sign_new: title image, close view, task button (the day cells are found by tag sign_day0..6).
 */
public final class OririginSignBinding implements ViewBinding {
    /**
     * The ConstraintLayout root that bind receives and casts; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final ImageView fetchSignView;
    public final ImageView signTitle;
    public final TextView tasksCommit;

    public OririginSignBinding(ConstraintLayout rootView, ImageView fetchSignView, ImageView signTitle, TextView tasksCommit) {
        this.rootView = rootView;

        this.fetchSignView = fetchSignView;
        this.signTitle = signTitle;
        this.tasksCommit = tasksCommit;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * There is no parent-less overload, so callers without a parent pass null and false. Passing
     * true with a null parent fails at addView.
     */
    public static OririginSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.origin_daily_sign_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first of fetch_sign_view, sign_title, tasks_commit that is missing.
     */
    public static OririginSignBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the exception below names exactly the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.fetch_sign_view;
            ImageView fetchSignView = rootView.findViewById(id);
            if (fetchSignView == null) {
                break missingId;
            }

            id = R.id.sign_title;
            ImageView signTitle = rootView.findViewById(id);
            if (signTitle == null) {
                break missingId;
            }

            id = R.id.tasks_commit;
            TextView tasksCommit = rootView.findViewById(id);
            if (tasksCommit == null) {
                break missingId;
            }

            // Other views of the layout are not bound here. The cast requires the layout root to
            // be a ConstraintLayout.
            return new OririginSignBinding((ConstraintLayout) rootView, fetchSignView, signTitle, tasksCommit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
