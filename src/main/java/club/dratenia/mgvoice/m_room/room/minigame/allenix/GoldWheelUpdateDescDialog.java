/*
 * Centered dialog, 333 dp wide, that displays an image loaded from the "url" argument and closes
 * through a listener on the v_close view. In right-to-left layouts the image is flipped
 * horizontally.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix;

import android.os.BaseBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import chat.dialog.DialogButtonClickListener;

import app.binding2.ImagePipelineInitializer;

import app.chat.view.UiUtilsKt;

import app.image.DpConverter;

public final class GoldWheelUpdateDescDialog extends BaseDialogFragment {

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.room_gold_wheel_update_desc_dialog;
    }

    @Override
    public final int getWidthLayout() {
        return DpConverter.dpToPx(333);
    }

    @Override
    public final int getHeightLayout() {
        // The height follows the image.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews(View view) {
        BaseBundle arguments = getArguments();
        // Without arguments, no image is loaded and nothing is mirrored, but the close view is
        // still wired below. A bundle without "url" passes an empty string to the image request.
        if (arguments != null) {
            BaseImageView baseImageView = null;
            if (view != null) {
                baseImageView = (BaseImageView) view.findViewById(R.id.iv_desc);
            }
            if (baseImageView != null) {
                ImagePipelineInitializer.createViewUrlRequest(baseImageView, arguments.getString("url", "")).load();
            }
            // Mirror the image for right-to-left layouts
            if (UiUtilsKt.isRtl(getContext(), this) && baseImageView != null) {
                // A scaleX of -1 flips the view about its pivot without changing its size or
                // position.
                baseImageView.setScaleX(-1.0f);
            }
        }
        if (view != null) {
            View findViewById = view.findViewById(R.id.v_close);
            if (findViewById != null) {
                findViewById.setOnClickListener(new DialogButtonClickListener(this,1));
            }
        }
    }
}
