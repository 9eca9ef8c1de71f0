/*
 * RxJava source that uploads the image at a stored URL with type "static" and reports the result
 * through ImageUploadCallback.
 */
package app.http;

public final class StaticRequestSender implements io.reactivex.ObservableOnSubscribe {

    public final String url;

    /**
     * Only the URL is stored; the width and height arguments are not kept.
     */
    public StaticRequestSender(String url, int width, int height) {
        this.url = url;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        ImageUploadCallback listener = new ImageUploadCallback(emitter);
        // The emitter is wrapped in the callback, so upload results and errors reach the
        // subscriber through it.
        ImageUploads.INSTANCE.uploadImage(null, url, "static", listener).reset();
    }

}
