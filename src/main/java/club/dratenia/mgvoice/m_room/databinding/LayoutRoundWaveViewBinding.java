/*
 * Binds a FrameLayout-rooted layout holding two child views and keeps typed references to them as
 * vWave1 and vWave2. The inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind looks up both children and fails at once if either is absent.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutRoundWaveViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final View vWave1;
    public final View vWave2;

    private LayoutRoundWaveViewBinding(FrameLayout rootView, View vWave1, View vWave2) {
        this.rootView = rootView;
        this.vWave1 = vWave1;
        this.vWave2 = vWave2;
    }

    /**
     * Each id is searched recursively under view. The first one not found aborts with a
     * NullPointerException naming that id's resource, so v_wave1 is reported before v_wave2 when
     * both are missing.
     */
    public static LayoutRoundWaveViewBinding bind(View view) {
        View wave1 = WebViewUtils.findViewByIdRecursive(R.id.v_wave1, view);
        if(wave1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.v_wave1));
        }

        View wave2 = WebViewUtils.findViewByIdRecursive(R.id.v_wave2, view);
        if(wave2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.v_wave2));
        }

        // The root is cast only after both lookups succeed. A root that is not a FrameLayout
        // raises ClassCastException here.
        return new LayoutRoundWaveViewBinding(((FrameLayout)view), wave1, wave2);
    }

    public static LayoutRoundWaveViewBinding inflate(LayoutInflater inflater) {
        return LayoutRoundWaveViewBinding.inflate(inflater, null, false);
    }

    public static LayoutRoundWaveViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_round_wave_view, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return LayoutRoundWaveViewBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
