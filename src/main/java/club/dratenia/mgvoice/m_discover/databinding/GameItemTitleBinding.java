/*
 * Wraps the game_item_title layout, whose root is itself the single TextView, so the binding holds
 * one view under two names. bind checks the root for null and casts it; inflate inflates the
 * layout and delegates to bind.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

public final class GameItemTitleBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvTitle;

    private GameItemTitleBinding(TextView rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    public static GameItemTitleBinding bind(View rootView) {
        // There are no child lookups, so the only failure checked here is a null root, reported
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the layout root is not a TextView. tvTitle and
        // rootView end up as the same object.
        TextView tvTitle = (TextView) rootView;

        return new GameItemTitleBinding((TextView) rootView, tvTitle);
    }

    public static GameItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameItemTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
