package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The inflated root is itself the banner image, so rootView and ivBanner always refer to the same
 * view.
 */
public final class ActivityItemBinding implements ViewBinding {
    @NonNull
    private final BaseImageView rootView;

    @NonNull
    public final BaseImageView ivBanner;

    private ActivityItemBinding(@NonNull final BaseImageView rootView,
                                @NonNull final BaseImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @NonNull
    @Override
    public BaseImageView getRoot() {
        return rootView;
    }

    /**
     * Inflate activity item binding.
     *
     * @param inflater the inflater
     * @return the activity item binding
     */
    @NonNull
    public static ActivityItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflate activity item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity item binding
     */
    @NonNull
    public static ActivityItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // Passing false still lets parent supply layout params. Attaching is done separately, so
        // the root is added at most once.
        final View root = inflater.inflate(R.layout.activity_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity item binding.
     *
     * @param rootView the root view
     * @return the activity item binding
     */
    @NonNull
    public static ActivityItemBinding bind(@NonNull final View rootView) {
        // The annotation does not stop a null at run time, so null is rejected here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a BaseImageView.
        final BaseImageView ivBanner = (BaseImageView) rootView;

        return new ActivityItemBinding((BaseImageView) rootView, ivBanner);
    }
}
