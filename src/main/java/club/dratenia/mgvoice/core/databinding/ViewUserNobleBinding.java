/*
 * Gives typed access to the view_user_noble layout, a FrameLayout root holding a noble image and
 * an AutoPauseLottieView, both required. inflate builds the hierarchy detached, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up each child in turn and
 * constructs the binding only when both are found.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewUserNobleBinding implements ViewBinding {
    public final BaseImageView nobleImage;
    public final AutoPauseLottieView nobleLottie;
    private final FrameLayout rootView;

    private ViewUserNobleBinding(FrameLayout rootView, BaseImageView nobleImage, AutoPauseLottieView nobleLottie) {
        this.rootView = rootView;
        this.nobleImage = nobleImage;
        this.nobleLottie = nobleLottie;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewUserNobleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewUserNobleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, so the order is always inflate, then an
        // optional addView, then bind.
        View root = inflater.inflate(R.layout.view_user_noble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewUserNobleBinding bind(View rootView) {
        // Children are checked as noble_image, then noble_lottie, and the first one absent names
        // the exception. When both are missing, the message reports noble_image.
        BaseImageView nobleImage = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.noble_image);
        if (nobleImage != null) {
            AutoPauseLottieView nobleLottie = (AutoPauseLottieView) ViewBindings.findChildViewById(rootView, R.id.noble_lottie);
            if (nobleLottie != null) {
                // The root is cast to FrameLayout, so bind must be given this layout's root and
                // not some other view that merely contains these ids.
                return new ViewUserNobleBinding((FrameLayout) rootView, nobleImage, nobleLottie);
            }
            String missingId = rootView.getResources().getResourceName(R.id.noble_lottie);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        String missingId2 = rootView.getResources().getResourceName(R.id.noble_image);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
