/*
 * Binds the room_lucky_draw_record_empty layout: a ConstraintLayout root with five required
 * children, namely an empty-content group, an image, a text, a button and a LoadingLayout. bind
 * looks up each child by id in a fixed order and constructs the binding only when all five are
 * found. inflate creates the view from the layout and sends it through the same bind. The fields
 * are final and set once in the private constructor, so each binding keeps the references it was
 * built with.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLuckyDrawRecordEmptyBinding implements ViewBinding {
    @NonNull
    public final SimpleShapeTextView btnEmpty;
    @NonNull
    public final ConstraintLayout emptyContent;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvEmpty;

    private RoomLuckyDrawRecordEmptyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SimpleShapeTextView simpleShapeTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull LoadingLayout loadingLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btnEmpty = simpleShapeTextView;
        this.emptyContent = constraintLayout2;
        this.ivEmpty = imageView;
        this.loadingLayout = loadingLayout2;
        this.tvEmpty = textView;
    }

    @NonNull
    public static RoomLuckyDrawRecordEmptyBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress and is moved forward before each one, so the
        // exception below names that exact id. For example, if btn_empty is found but
        // empty_content is not, i is R.id.empty_content at the throw.
        int i = R.id.btn_empty;
        SimpleShapeTextView simpleShapeTextView = (SimpleShapeTextView) WebViewUtils.findViewByIdRecursive(R.id.btn_empty, view);
        if (simpleShapeTextView != null) {
            i = R.id.empty_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.empty_content, view);
            if (constraintLayout != null) {
                i = R.id.iv_empty;
                ImageView imageView = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_empty, view);
                if (imageView != null) {
                    i = R.id.loading_layout;
                    LoadingLayout loadingLayout2 = (LoadingLayout) WebViewUtils.findViewByIdRecursive(R.id.loading_layout, view);
                    if (loadingLayout2 != null) {
                        i = R.id.tv_empty;
                        TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_empty, view);
                        if (textView != null) {
                            return new RoomLuckyDrawRecordEmptyBinding((ConstraintLayout) view, simpleShapeTextView, constraintLayout, imageView, loadingLayout2, textView);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the later ids are never looked up, so the message
        // reports one missing view even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomLuckyDrawRecordEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomLuckyDrawRecordEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching, when asked, happens in
        // the next step.
        View inflate = layoutInflater.inflate(R.layout.room_lucky_draw_record_empty, viewGroup, false);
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
