/*
 * Observable source that emits the url of the ImageInfo carried in an intent under
 * "key_image_info". When that extra is missing it fails with a RuntimeException instead.
 */
package app.imagepicker;

import android.content.Intent;

import club.dratenia.mgvoice.core.media.ImageInfo;

public final class ImageInfoFromIntentSource implements io.reactivex.ObservableOnSubscribe<String> {
    public final Intent intent;

    public ImageInfoFromIntentSource(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter downloadEmitter) {
        ImageInfo info = (ImageInfo) intent.getParcelableExtra("key_image_info");
        if (info != null) {
            downloadEmitter.onNext(info.url);
        } else {
            downloadEmitter.onError(new RuntimeException("data is null "));
        }
    }
}
