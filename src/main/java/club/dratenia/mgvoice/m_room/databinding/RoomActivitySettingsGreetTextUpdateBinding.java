/*
 * Binds the greeting-text edit layout, a LinearLayout root holding an edit field, a title bar and
 * a count label, either by inflating it or by binding an existing tree, and throws naming the
 * first of the three ids it cannot find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.TitleBar;

import app.webview.WebViewUtils;

/**
 * 设置 - 欢迎语 - 修改页
 * <p>
 */
public final class RoomActivitySettingsGreetTextUpdateBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, so bind's cast needs the layout's top element to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingsEditText etGreetTxtEdit;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvGreetTxtEditCount;

    private RoomActivitySettingsGreetTextUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull SettingsEditText etGreetTxtEdit, @NonNull TitleBar titleBar,
            @NonNull AppCompatTextView tvGreetTxtEditCount) {
        this.rootView = rootView;
        this.etGreetTxtEdit = etGreetTxtEdit;
        this.titleBar = titleBar;
        this.tvGreetTxtEditCount = tvGreetTxtEditCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomActivitySettingsGreetTextUpdateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; attaching is done by addView, which
     * needs parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static RoomActivitySettingsGreetTextUpdateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_activity_settings_greet_text_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomActivitySettingsGreetTextUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Three lookups in order: et_greet_txt_edit, title_bar, tv_greet_txt_edit_count. A null
        // from any of them breaks out with id naming it.
        missingId: {
            id = R.id.et_greet_txt_edit;
            SettingsEditText etGreetTxtEdit = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.et_greet_txt_edit, rootView);
            if (etGreetTxtEdit == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) WebViewUtils.findViewByIdRecursive(R.id.title_bar, rootView);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_greet_txt_edit_count;
            AppCompatTextView tvGreetTxtEditCount = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_greet_txt_edit_count, rootView);
            if (tvGreetTxtEditCount == null) {
                break missingId;
            }

            // Reached only once all three views were found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new RoomActivitySettingsGreetTextUpdateBinding((LinearLayout) rootView,
                    etGreetTxtEdit, titleBar, tvGreetTxtEditCount);
        }
        // A missing tv_greet_txt_edit_count is reported by its full resource name, ending in
        // id/tv_greet_txt_edit_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
