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
        // Finishing and errors restore the image. Interception leaves its visibility
        // unchanged.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onParsed(com.opensource.svgaplayer.SVGAVideoEntity svgaSource) {
    }

    @Override
    public final com.opensource.svgaplayer.SVGADynamicEntity createDrawer(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        // A new drawer is made for every video item.
        return new com.opensource.svgaplayer.SVGADynamicEntity();
    }

    @Override
    public final boolean interceptPlay(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        return false;
    }

    /**
     * On error the static image is shown again so the message is not left blank.
     */
    @Override
    public final void onError(Throwable throwable) {
        imageView.setVisibility(View.VISIBLE);
    }
}
