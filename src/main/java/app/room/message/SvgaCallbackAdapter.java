package app.room.message;

import android.view.View;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

/** Shows the image view again once the SVGA animation has finished. */
public final class SvgaCallbackAdapter implements CommonSVGAView.Listener {
    public final BaseImageView imageView;

    public SvgaCallbackAdapter(BaseImageView view) {
        imageView = view;
    }

    @Override
    public final void onFinished() {
        // Only finishing restores the image. Errors and interception leave its visibility
        // unchanged.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onParsed(ju.y_2 svgaSource) {
    }

    @Override
    public final ju.g_2 createDrawer(ju.y_2 videoItem) {
        // A new drawer is made for every video item.
        return new ju.g_2();
    }

    @Override
    public final boolean interceptPlay(ju.y_2 videoItem) {
        return false;
    }

    /**
     * Errors are swallowed, so a hidden image stays hidden.
     */
    @Override
    public final void onError(Throwable throwable) {
    }
}
