/*
 * Binds the view_cp_mic_wave layout, whose root is an AutoPauseLottieView with no bound children,
 * so getRoot returns that typed root directly; inflate creates the layout and bind checks and
 * casts the root.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

import androidx.viewbinding.ViewBinding;

public final class ViewCpMicWaveBinding implements ViewBinding {
    private final AutoPauseLottieView rootView;

    private ViewCpMicWaveBinding(AutoPauseLottieView rootView) {
        this.rootView = rootView;
    }

    public static ViewCpMicWaveBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any non-null root whose type is not AutoPauseLottieView fails this cast with
        // ClassCastException.
        return new ViewCpMicWaveBinding((AutoPauseLottieView) rootView);
    }

    public static ViewCpMicWaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCpMicWaveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached during inflation, so root is the layout's own root even when
        // a parent is given.
        View root = inflater.inflate(R.layout.view_cp_mic_wave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public AutoPauseLottieView getRoot() {
        return rootView;
    }
}
