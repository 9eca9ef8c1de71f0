package app.imagepicker;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads url into the view, with resizing only when the view already has a width.
 */
public final class LoadImageTask implements Runnable {
    public final SimpleDraweeView view;
    public final String url;

    public LoadImageTask(SimpleDraweeView simpleDraweeView, String str) {
        this.view = simpleDraweeView;
        this.url = str;
    }

    @Override
    public final void run() {
        SimpleDraweeView draweeView = this.view;
        int viewWidth = draweeView.getWidth();
        // A width of 0 means the view is not measured yet, so no resize options are set.
        gk.d_2 resizeOptions = viewWidth > 0 ? new gk.d_2(viewWidth, 0.0f, viewWidth, 12) : null;
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url));
        builder.d = resizeOptions;
        gk.b_2 decodeOptionsBuilder = new gk.b_2<>();
        decodeOptionsBuilder.a = true;
        builder.f = new gk.a_2(decodeOptionsBuilder);
        ImageRequest request = builder.build();
        gj.b_2 controllerBuilder = dj.c_2.a.get();
        controllerBuilder.d = draweeView.getController();
        controllerBuilder.a = request;
        gj.a_2 controller = controllerBuilder.a();
        draweeView.getHierarchy().m(jj.u_2.d);
        draweeView.setController(controller);
    }
}
