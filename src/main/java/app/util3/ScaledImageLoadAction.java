/*
 * Observable source that loads one image url into a Bitmap through the app's image pipeline each
 * time it is subscribed. The request is sized and given a ScaledBitmapTarget, which receives the
 * emitter along with the url, height, scale mode and cache flags.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;

import app.binding2.ImagePipelineInitializer;
import app.imageload.ImageConfig;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ScaledImageLoadAction implements ObservableOnSubscribe<Bitmap> {
    public final Context context;
    public final String imageUrl;
    public final int width;
    public final int height;
    public final int scaleMode;
    public final int cacheFlags;

    public ScaledImageLoadAction(Context context, String imageUrl, int width, int height, int scaleMode, int cacheFlags) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.scaleMode = scaleMode;
        this.cacheFlags = cacheFlags;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        // A new view is created per subscription only to build the request; it is not attached to
        // any layout here.
        BaseImageView imageView = new BaseImageView(context);

        final String imageUrl = this.imageUrl;
        final ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(imageView, imageUrl);
        final int width         = this.width;
        builder.setSize(width, width);
        // Results reach the subscriber only through this target, since subscribe itself emits
        // nothing.
        builder.bitmapCallback = new ScaledBitmapTarget(emitter, imageUrl, width, height, scaleMode, cacheFlags);
        builder.load();

    }
}
