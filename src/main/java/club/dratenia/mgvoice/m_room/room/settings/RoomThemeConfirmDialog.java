/*
 * Centered, content-sized dialog asking whether to replace the room theme. initViews sets the
 * message and routes both the OK and Cancel views to this fragment's onClick. onClick forwards by
 * view id to okListener or cancelListener. Callers assign those fields before a click; a null
 * listener makes its button do nothing.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

public final class RoomThemeConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Called for the cancel view; DialogActionClickListener's type-0 action dismisses a
     * RoomThemeConfirmDialog.
     */
    public DialogActionClickListener cancelListener;
    /**
     * Called for the ok view; it applies the theme at the position it was built with.
     */
    public ThemeSelectClickListener okListener;

    @Override
    public final void initViews(View view) {
        TextView view2;
        if (view != null) {
            // Every lookup is null-checked, so a missing view or id leaves that part unset instead
            // of crashing.
            view2 = (AppCompatTextView) view.findViewById(R.id.message_view);
        } else {
            view2 = null;
        }
        if (view2 != null) {
            view2.setText(getString(R.string.room_whether_to_replace_the_theme));
        }
        if (view != null) {
            View findViewById = view.findViewById(R.id.ok_view);
            if (findViewById != null) {
                // This fragment, not the stored listeners, is attached, so the listeners may be
                // assigned or replaced after the views are built.
                findViewById.setOnClickListener(this);
            }
        }
        if (view != null) {
            View findViewById2 = view.findViewById(R.id.cancel_view);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Integer num;
        DialogActionClickListener dialogActionClickListener;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // Ids are compared with ok_view and cancel_view; a null view or any other id is ignored.
        if (num != null && num.intValue() == R.id.ok_view) {
            ThemeSelectClickListener themeSelectClickListener2 = this.okListener;
            if (themeSelectClickListener2 != null) {
                themeSelectClickListener2.onClick(view);
            }
        } else if (num != null && num.intValue() == R.id.cancel_view && (dialogActionClickListener = this.cancelListener) != null) {
            dialogActionClickListener.onClick(view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_dialog_theme_confirm;
    }

    @Override
    public int getGravity() {
        // Centered because the width and height below wrap the layout instead of filling the
        // window.
        return Gravity.CENTER;
    }

    @Override
    public int getWidthLayout() {
        // The dialog sizes to its layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
