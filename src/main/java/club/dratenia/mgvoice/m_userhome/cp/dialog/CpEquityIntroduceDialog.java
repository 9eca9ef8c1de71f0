/*
 * Shows a centered dialog, three quarters of the screen wide and as tall as its content, with an
 * image and a text description taken from a DescRightIntroduce passed under the "introduce"
 * argument key. initViews reads that argument once, loads its icon into the image view, rounds the
 * image corners, fills the content text and wires the confirm button. The width, height and
 * gravity getters tell BaseDialogFragment how to size and place the window.
 */
package club.dratenia.mgvoice.m_userhome.cp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_userhome.model.DescRightIntroduce;

import app.ui.handlers.DialogClickListener;

import app.imageload.ImageConfig;

import app.binding2.ImagePipelineInitializer;

import app.common.resource.ResourceHelper;

import com.blankj.utilcode.util.ScreenUtils;

import app.chat.view.UiUtilsKt;

/**
 * 权益说明弹窗
 */
public final class CpEquityIntroduceDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cp_equity_introduce;
    }

    @Override
    public void initViews(View root) {
        Bundle arguments = getArguments();
        // Missing arguments or a missing "introduce" entry leave introduce null. The image request
        // is then skipped and the text falls back to empty.
        DescRightIntroduce introduce = (DescRightIntroduce) (arguments != null ? arguments.getSerializable("introduce") : null);
        BaseImageView imageView = root != null ? (BaseImageView) root.findViewById(R.id.iv_image) : null;
        if (imageView != null && introduce != null) {
            String icon = introduce.getIcon();
            if (icon != null) {
                ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(imageView, icon);
                // failureScaleType is set on the builder before load(), which starts the request
                // with the builder as configured.
                builder.failureScaleType = ImageView.ScaleType.FIT_XY;
                builder.load();
            }
        }
        if (imageView != null) {
            // Runs whether or not an icon was loaded, so the qb_px_12 corner clip applies to the
            // image view in every case.
            UiUtilsKt.clipToRoundedOutline(ResourceHelper.getDimen(R.dimen.qb_px_12), imageView);
        }
        if (root != null) {
            TextView viewById = (TextView) root.findViewById(R.id.tv_content);
            if (viewById != null) {
                String desc;
                // Null introduce and null desc both become an empty string, so setText always gets
                // a non-null value and replaces any earlier text.
                if (introduce == null || (desc = introduce.getDesc()) == null) {
                    desc = "";
                }
                viewById.setText(desc);
            }
        }
        if (root != null) {
            TextView view = (TextView) root.findViewById(R.id.tv_confirm);
            if (view != null) {
                view.setOnClickListener(new DialogClickListener(this, 0));
            }
        }
    }

    @Override
    public int getWidthLayout() {
        // Example: on a 1080-pixel-wide screen the dialog is (int)(1080 * 0.75) = 810 pixels wide.
        // Fractions are truncated, so 1081 also gives 810.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

}
