package app.util3;

import android.graphics.Bitmap;

import app.imageload.BitmapCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Bridges one bitmap load to emitter: either one bitmap followed by completion, or an error.
 */
public final class ImageLoadCallback implements BitmapCallback {

    public final ObservableEmitter<Bitmap> emitter;
    public ImageLoadCallback(ObservableEmitter<Bitmap> emitter) {
        this.emitter = emitter;
    }


    @Override
    public final void onSuccess(Bitmap bitmap) {
        ObservableEmitter<Bitmap> emitter = this.emitter;
        // A null bitmap counts as a failure. This error is sent with tryOnError, so it is dropped
        // once the emitter is disposed.
        if (bitmap == null) {
            emitter.tryOnError(new RuntimeException("result is null!"));
            return;
        }
        if(!emitter.isDisposed()){
            emitter.onNext(bitmap);
        }
        // Disposal is checked again because the downstream may dispose during onNext.
        if(!emitter.isDisposed()){
            emitter.onComplete();
        }
    }

    @Override
    public final void onCancel() {
        ObservableEmitter<Bitmap> emitter = this.emitter;
        if(!emitter.isDisposed()){
            emitter.onError(new RuntimeException("load image failed"));
        }

    }
}
