/*
 * View binding for the room creation screen. It holds two SettingsEditText inputs with count
 * labels and titles, an avatar image, a confirm button, a scroll container and an EmptyView under
 * a ConstraintLayoutWrapper root. inflate builds the layout and hands it to bind, which looks up
 * ten children by id in a fixed order. bind either returns a binding holding them all or throws,
 * naming the first missing id. The root is exposed twice, as roomCreateRoom and through getRoot.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.core.widget.SettingsEditText;

import app.webview.WebViewUtils;

import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper;

public final class ActivityCreateRoomBinding implements ViewBinding {
    /**
     * Every public field is non-null once bind returns, since any null lookup aborts with an
     * exception.
     */
    @NonNull
    public final SettingsEditText createRoomAnnouncementInput;
    @NonNull
    public final AppCompatTextView createRoomAnnouncementInputCount;
    @NonNull
    public final TextView createRoomAnnouncementTitle;
    @NonNull
    public final BaseImageView createRoomAvatar;
    @NonNull
    public final Button createRoomConfirm;
    @NonNull
    public final NestedScrollView createRoomContainer;
    @NonNull
    public final SettingsEditText createRoomNameInput;
    @NonNull
    public final AppCompatTextView createRoomNameInputCount;
    @NonNull
    public final TextView createRoomNameTitle;
    @NonNull
    public final EmptyView emptyView;
    /**
     * Same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayoutWrapper roomCreateRoom;
    @NonNull
    private final ConstraintLayoutWrapper rootView;

    /**
     * The first and last parameters receive the same root in bind; the rest map to the fields in
     * declaration order.
     */
    private ActivityCreateRoomBinding(@NonNull ConstraintLayoutWrapper constraintLayoutWrapper, @NonNull SettingsEditText settingsEditText, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView, @NonNull BaseImageView baseImageView, @NonNull Button button, @NonNull NestedScrollView nestedScrollView, @NonNull SettingsEditText settingsEditText2, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView2, @NonNull EmptyView emptyView2, @NonNull ConstraintLayoutWrapper constraintLayoutWrapper2) {
        this.rootView = constraintLayoutWrapper;
        this.createRoomAnnouncementInput = settingsEditText;
        this.createRoomAnnouncementInputCount = appCompatTextView;
        this.createRoomAnnouncementTitle = textView;
        this.createRoomAvatar = baseImageView;
        this.createRoomConfirm = button;
        this.createRoomContainer = nestedScrollView;
        this.createRoomNameInput = settingsEditText2;
        this.createRoomNameInputCount = appCompatTextView2;
        this.createRoomNameTitle = textView2;
        this.emptyView = emptyView2;
        this.roomCreateRoom = constraintLayoutWrapper2;
    }

    @NonNull
    public static ActivityCreateRoomBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception names the first child
        // that came back null. For example, if create_room_confirm is missing, the first four
        // lookups succeed, i is set to R.id.create_room_confirm, its lookup returns null and every
        // remaining branch is skipped.
        int i = R.id.create_room_announcement_input;
        SettingsEditText settingsEditText = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.create_room_announcement_input, view);
        if (settingsEditText != null) {
            i = R.id.create_room_announcement_input_count;
            AppCompatTextView appCompatTextView = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.create_room_announcement_input_count, view);
            if (appCompatTextView != null) {
                i = R.id.create_room_announcement_title;
                TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.create_room_announcement_title, view);
                if (textView != null) {
                    i = R.id.create_room_avatar;
                    BaseImageView baseImageView = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.create_room_avatar, view);
                    if (baseImageView != null) {
                        i = R.id.create_room_confirm;
                        Button button = (Button) WebViewUtils.findViewByIdRecursive(R.id.create_room_confirm, view);
                        if (button != null) {
                            i = R.id.create_room_container;
                            NestedScrollView nestedScrollView = (NestedScrollView) WebViewUtils.findViewByIdRecursive(R.id.create_room_container, view);
                            if (nestedScrollView != null) {
                                i = R.id.create_room_name_input;
                                SettingsEditText settingsEditText2 = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.create_room_name_input, view);
                                if (settingsEditText2 != null) {
                                    i = R.id.create_room_name_input_count;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.create_room_name_input_count, view);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.create_room_name_title;
                                        TextView textView2 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.create_room_name_title, view);
                                        if (textView2 != null) {
                                            i = R.id.empty_view;
                                            EmptyView emptyView2 = (EmptyView) WebViewUtils.findViewByIdRecursive(R.id.empty_view, view);
                                            if (emptyView2 != null) {
                                                // The root is never looked up. It must be a
                                                // ConstraintLayoutWrapper itself, or the cast throws
                                                // ClassCastException.
                                                ConstraintLayoutWrapper constraintLayoutWrapper = (ConstraintLayoutWrapper) view;
                                                return new ActivityCreateRoomBinding(constraintLayoutWrapper, settingsEditText, appCompatTextView, textView, baseImageView, button, nestedScrollView, settingsEditText2, appCompatTextView2, textView2, emptyView2, constraintLayoutWrapper);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName yields the
        // package:type/entry name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not applied as layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached, with the parent only supplying layout params, then
        // added manually when z is true. z true with a null parent throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_create_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayoutWrapper getRoot() {
        // Returns the same instance as roomCreateRoom.
        return this.rootView;
    }
}
