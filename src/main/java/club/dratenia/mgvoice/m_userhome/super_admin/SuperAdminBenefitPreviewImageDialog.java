/*
 * Cancelable dialog that previews the image at the image_url argument. The image is sized to the
 * screen width minus 40 dp, with height at 0.8 of width. A click on the root view goes to a
 * DialogDismissClickListener with action code 2.
 */
package club.dratenia.mgvoice.m_userhome.super_admin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import chat.dialog.DialogDismissClickListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import app.imageload.ImageConfig;

import app.binding2.ImagePipelineInitializer;

import app.image.DpConverter;
import com.blankj.utilcode.util.ScreenUtils;

public final class SuperAdminBenefitPreviewImageDialog extends BaseDialogFragment {
    @Override public int getLayoutId() {
        return R.layout.dialog_super_admin_benefit_preview_image;
    }

    @Override public void initViews(View rootLayout) {
        View clRoot = rootLayout == null ? null : rootLayout.findViewById(R.id.cl_root);
        if (clRoot != null) {
            clRoot.setOnClickListener(new DialogDismissClickListener(this, 2));
        }

        ImageView ivPic = rootLayout == null ? null : rootLayout.findViewById(R.id.iv_pic);
        if (ivPic != null) {
            ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
            // Example: on a 1080 px screen where 40 dp is 120 px, the width is 960 px and the
            // height 768 px.
            layoutParams.width = ScreenUtils.getScreenWidth() - DpConverter.dpToPx(40);
            layoutParams.height = (int) (layoutParams.width * 0.8);
            ivPic.setLayoutParams(layoutParams);

            // Sizing happens even without arguments; only the image load is skipped.
            Bundle arguments = getArguments();
            if (arguments != null) {
                String imageUrl = arguments.getString("image_url");
                // A missing URL is passed as an empty string rather than null, and a failed load
                // shows with CENTER_INSIDE.
                ImageConfig.Builder request = ImagePipelineInitializer.createViewUrlRequest(ivPic, imageUrl == null ? "" : imageUrl);
                request.failureScaleType = ImageView.ScaleType.CENTER_INSIDE;
                request.load();
            }
        }
    }

    @Override public boolean isCancelable() {
        return true;
    }
}
