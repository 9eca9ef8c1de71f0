/*
 * Observable source that loads an image url at the given width and height and emits the result
 * through ImageLoadCallback each time it is subscribed.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;

import app.binding2.ImagePipelineInitializer;
import app.imageload.ImageConfig;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SizedImageLoadAction implements ObservableOnSubscribe<Bitmap> {
    public final Context context;
    public final String imageUrl;
    public final int width;
    public final int height;

    public SizedImageLoadAction(Context context, String imageUrl, int width, int height) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        // A throwaway view, used only to build the request.
        BaseImageView imageView = new BaseImageView(context);
        ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(imageView, imageUrl);
        builder.setSize(width , height);
        // The callback emits the bitmap and then completes, or signals an error for a null bitmap
        // or a cancelled load.
        builder.bitmapCallback = new ImageLoadCallback(emitter);
        builder.load();
    }
}
