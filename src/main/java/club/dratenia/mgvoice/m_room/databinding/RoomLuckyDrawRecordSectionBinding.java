/*
 * Binds the room_lucky_draw_record_section layout, a ConstraintLayout root with two required
 * children: a SimpleShapeTextView under ten_draws and a BaseCoreTextView under time. bind resolves
 * both by id and builds the binding, inflate creates the view and goes through bind, and getRoot
 * returns the stored root.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLuckyDrawRecordSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SimpleShapeTextView tenDraws;
    @NonNull
    public final BaseCoreTextView time;

    private RoomLuckyDrawRecordSectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SimpleShapeTextView simpleShapeTextView, @NonNull BaseCoreTextView baseCoreTextView) {
        this.rootView = constraintLayout;
        this.tenDraws = simpleShapeTextView;
        this.time = baseCoreTextView;
    }

    @NonNull
    public static RoomLuckyDrawRecordSectionBinding bind(@NonNull View view) {
        // i follows the current lookup so the thrown message names what was missing:
        // R.id.ten_draws if the first lookup is null, or R.id.time if only the second one is.
        int i = R.id.ten_draws;
        SimpleShapeTextView simpleShapeTextView = (SimpleShapeTextView) WebViewUtils.findViewByIdRecursive(R.id.ten_draws, view);
        if (simpleShapeTextView != null) {
            i = R.id.time;
            BaseCoreTextView baseCoreTextView = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.time, view);
            if (baseCoreTextView != null) {
                return new RoomLuckyDrawRecordSectionBinding((ConstraintLayout) view, simpleShapeTextView, baseCoreTextView);
            }
        }
        // The name is resolved through the view's own Resources, so the message shows a readable
        // package:id/entry form instead of the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomLuckyDrawRecordSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomLuckyDrawRecordSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.room_lucky_draw_record_section, viewGroup, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind throws, the new view stays in the
            // parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
