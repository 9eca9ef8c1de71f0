/*
 * Binds the room_lucky_draw_record_item layout, a ConstraintLayout root with five required
 * children: a gold image, a BaseImageView icon, a SimpleShapeTextView named receive, a
 * BaseCoreTextView for gold and a name TextView. inflate builds the view and defers to bind. bind
 * checks the children in order and throws on the first missing one, so callers get either a
 * complete binding or an exception. The views are held in public final fields for direct access
 * after binding.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLuckyDrawRecordItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivGold;
    @NonNull
    public final BaseImageView ivIcon;
    @NonNull
    public final SimpleShapeTextView receive;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BaseCoreTextView tvGold;
    @NonNull
    public final TextView tvName;

    private RoomLuckyDrawRecordItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull BaseImageView baseImageView, @NonNull SimpleShapeTextView simpleShapeTextView, @NonNull BaseCoreTextView baseCoreTextView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivGold = appCompatImageView;
        this.ivIcon = baseImageView;
        this.receive = simpleShapeTextView;
        this.tvGold = baseCoreTextView;
        this.tvName = textView;
    }

    @NonNull
    public static RoomLuckyDrawRecordItemBinding bind(@NonNull View view) {
        // i is set to the id being searched before each lookup, which keeps the error message in
        // step with the check that failed. If only tv_name is absent, the four earlier lookups
        // succeed and i is R.id.tv_name at the throw.
        int i = R.id.iv_gold;
        AppCompatImageView appCompatImageView = (AppCompatImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_gold, view);
        if (appCompatImageView != null) {
            i = R.id.iv_icon;
            BaseImageView baseImageView = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_icon, view);
            if (baseImageView != null) {
                i = R.id.receive;
                SimpleShapeTextView simpleShapeTextView = (SimpleShapeTextView) WebViewUtils.findViewByIdRecursive(R.id.receive, view);
                if (simpleShapeTextView != null) {
                    i = R.id.tv_gold;
                    BaseCoreTextView baseCoreTextView = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_gold, view);
                    if (baseCoreTextView != null) {
                        i = R.id.tv_name;
                        TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_name, view);
                        if (textView != null) {
                            // Each found view is cast to its field type at lookup, so a child with
                            // the right id but the wrong class fails with ClassCastException
                            // before this point. The root cast here does the same for a root that
                            // is not a ConstraintLayout.
                            return new RoomLuckyDrawRecordItemBinding((ConstraintLayout) view, appCompatImageView, baseImageView, simpleShapeTextView, baseCoreTextView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomLuckyDrawRecordItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomLuckyDrawRecordItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.room_lucky_draw_record_item, viewGroup, false);
        // viewGroup must not be null when attachToParent is true; the one-argument inflate passes
        // null and false, which skips this branch.
        if (attachToParent) {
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
