package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layout root is itself the title view, so rootView and tvTitle always refer to the same
 * TextView.
 */
public final class EventItemTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private EventItemTitleBinding(@NonNull final TextView rootView,
                                  @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate event item title binding.
     *
     * @param inflater the inflater
     * @return the event item title binding
     */
    @NonNull
    public static EventItemTitleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflate event item title binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the event item title binding
     */
    @NonNull
    public static EventItemTitleBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // Passing false still lets parent supply layout params. Attaching is done separately, so
        // the root is added at most once.
        final View root = inflater.inflate(R.layout.event_item_title, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind event item title binding.
     *
     * @param rootView the root view
     * @return the event item title binding
     */
    @NonNull
    public static EventItemTitleBinding bind(@NonNull final View rootView) {
        // The annotation does not stop a null at run time, so null is rejected here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView; no child lookup is made.
        final TextView tvTitle = (TextView) rootView;

        return new EventItemTitleBinding((TextView) rootView, tvTitle);
    }
}
