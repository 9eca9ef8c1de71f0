/*
 * Shows a full-screen dialog that previews a theme image. initViews reads the "theme_url" argument
 * into themeUrl, loads it into the image view with rounded corners and makes the close view
 * dismiss the dialog.
 */
package club.dratenia.mgvoice.store.list;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import app.binding2.ImagePipelineInitializer;
import app.common.resource.ResourceHelper;
import app.imageload.ImageConfig;
import app.store.listing.DismissOnClickListener;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

public final class StoreThemePreviewFragment extends BaseDialogFragment {

    /**
     * Null until initViews runs, and still null afterwards when the dialog has no arguments.
     */
    public String themeUrl;

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.store_fragment_theme_preview;
    }

    @Override
    public final int getHeightLayout() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getWidthLayout() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final void initViews(View rootView) {
        final BaseBundle args = getArguments();
        themeUrl = args != null ? args.getString("theme_url") : null;
        // Dismissal does not return early, so the image request and close listener below are still
        // set up; a null URL is passed on as an empty string.
        if (TextUtils.isEmpty(themeUrl)) {
            dismissAllowingStateLoss();
        }
        if (rootView != null) {
            final BaseImageView imageTheme = rootView.findViewById(R.id.image_theme);
            if (imageTheme != null) {
                ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(imageTheme, themeUrl != null ? themeUrl : "");
                // The corner radius comes from the qb_px_10 dimension, converted to pixels.
                builder.setRadiusPx(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10));
                builder.load();
            }
        }
        if (rootView != null) {
            final View viewClose = rootView.findViewById(R.id.image_close);
            if (viewClose != null) {
                viewClose.setOnClickListener(new DismissOnClickListener(this));
            }
        }
    }

}
