/*
 * Dialog that shows a text passed in its arguments under "msg" and wires a confirm button and a
 * cancel button to click listeners. The base dialog sizes it from the overridden getters, and
 * initViews fills the inflated layout.
 */
package club.dratenia.mgvoice.m_room.create_room;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import app.room.callbacks.RoomOnlineMembersClickListener;

import com.blankj.utilcode.util.ScreenUtils;

import app.createroom.LevelInsufficientClickListener;

public final class LevelInsufficientDialog extends BaseDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_level_insufficient;
    }

    @Override
    public final int getWidthLayout() {
        // Three quarters of the screen width, truncated toward zero; a 1080 px wide screen gives
        // 810 px.
        return (int) (((double) ScreenUtils.getScreenWidth()) * 0.75d);
    }

    @Override
    public final int getHeightLayout() {
        // The height follows the layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews(@Nullable View view) {
        // Each lookup tolerates a null root, and each listener or text is set only if its view
        // exists, so a layout lacking an id just skips that part.
        DrawableButton drawableButton = view != null ? (DrawableButton) view.findViewById(R.id.level_insufficient_confirm) : null;
        DrawableButton drawableButton2 = view != null ? (DrawableButton) view.findViewById(R.id.level_insufficient_cancel) : null;
        TextView textView = view != null ? (TextView) view.findViewById(R.id.level_insufficient_desc) : null;
        if (drawableButton != null) {
            drawableButton.setOnClickListener(new LevelInsufficientClickListener(this));
        }
        if (drawableButton2 != null) {
            drawableButton2.setOnClickListener(new RoomOnlineMembersClickListener(this, 1));
        }
        Bundle arguments = getArguments();
        // A missing bundle or key leaves the text null, which a TextView shows as empty.
        String string = arguments != null ? arguments.getString("msg") : null;
        if (textView != null) {
            textView.setText(string);
        }
    }
}
