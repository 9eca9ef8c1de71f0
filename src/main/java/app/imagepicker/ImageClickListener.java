/*
 * Handles two kinds of click, chosen by clickType: type 0 crops the image shown in a
 * ClipImageActivity and saves it, and any other type dismisses a SuperAdminSendUniqueIDDialog. For
 * a crop it shows a loading dialog and cuts the frame's rectangle out of the touch view's drawing
 * cache. It then saves that bitmap off the main thread and reports back through
 * ClipSuccessCallback or ClipErrorCallback, which both dismiss the dialog.
 */
package app.imagepicker;

import android.graphics.Bitmap;
import android.view.View;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.databinding.ActivityClipImageBinding;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.core.media.imagepicker.ui.clipview.ImageTouchView;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog;

import app.frame.FrameGeometry;
import app.room2.ImageSaveTask;
import app.toast.ToastFactory;
import app.volume.CallbackDispatcher;
import app.volume.MusicItemLongClickListener;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. target must have the type that branch casts it to: a
     * ClipImageActivity for 0, a dialog otherwise.
     */
    public final int clickType;
    public final Object target;

    public ImageClickListener(Object obj, int i) {
        this.clickType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ClipImageActivity clipImageActivity = (ClipImageActivity) obj;
                // Shown before any work starts; on the save path, the success and error callbacks
                // are what dismiss it.
                AppLoadingDialog appLoadingDialog = new AppLoadingDialog();
                appLoadingDialog.show(clipImageActivity);
                ActivityClipImageBinding activityClipImageBinding = clipImageActivity.binding;
                // A null binding gives no view to crop, so bitmap stays null and the failure path
                // below runs.
                ImageTouchView imageTouchView = activityClipImageBinding != null ? activityClipImageBinding.ivClip : null;
                Bitmap bitmap = null;
                if (imageTouchView != null) {
                    FrameGeometry clipView = clipImageActivity.getClipView();
                    try {
                        // Building the drawing cache renders the view as currently panned and
                        // zoomed into the bitmap that getDrawingCache returns.
                        imageTouchView.setDrawingCacheEnabled(true);
                        imageTouchView.buildDrawingCache();
                        // The frame origin is clamped to 0, so a frame dragged past the top or
                        // left edge gives no negative offset. Width and height fall back to the
                        // space left between the origin and the view's edge when origin plus frame
                        // size would reach that edge.
                        int x = clipView.getFramePosition().x > 0.0f ? (int) clipView.getFramePosition().x : 0;
                        int y = clipView.getFramePosition().y > 0.0f ? (int) clipView.getFramePosition().y : 0;
                        // Example: with origin x 600, frame width 600 and view width 1080, 600 +
                        // 600 = 1200 is not below 1080, so the width becomes 1080 - 600 = 480.
                        // With origin 0 the width stays 600.
                        int frameWidth = x + clipView.getFrameWidth() < imageTouchView.viewWidth ? (int) clipView.getFrameWidth() : (int) imageTouchView.viewWidth - x;
                        int frameHeight = y + clipView.getFrameHeight() < imageTouchView.viewHeight ? (int) clipView.getFrameHeight() : (int) imageTouchView.viewHeight - y;
                        // createBitmap copies the region at (x, y) of the given size. A zero size
                        // or a region past the cache's edge throws, and the catch leaves bitmap
                        // null.
                        Bitmap createBitmap = Bitmap.createBitmap(imageTouchView.getDrawingCache(), x, y, frameWidth, frameHeight);
                        imageTouchView.destroyDrawingCache();
                        bitmap = createBitmap;
                    } catch (Throwable th) {
                    }
                }
                // Every failure above ends here: the size is logged as 0 by 0, an error toast
                // shows and the activity finishes without setting a result.
                if (bitmap == null) {
                    ClipImageActivity.Companion.logImageSize(0, 0, "bitmap_is_null");
                    ToastFactory.makeToast(clipImageActivity, clipImageActivity.getString(R.string.clip_error), 1).show();
                    clipImageActivity.finish();
                    return;
                }
                ClipImageActivity.Companion.logImageSize(bitmap.getWidth(), bitmap.getHeight(), "click_get_bitmap");
                ImageSaveTask saveTask = new ImageSaveTask(clipImageActivity, bitmap);
                // The save runs inside this Observable's subscribe, so nothing is saved until the
                // subscribe call below.
                io.reactivex.Observable observable = new io.reactivex.internal.operators.observable.ObservableCreate<Object>(saveTask);
                io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                // subscribeOn runs the save on the io scheduler. observeOn delivers the result or
                // error on the main thread, where the callbacks touch the dialog and finish the
                // activity.
                io.reactivex.Observable scheduled = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                // AutoDispose ties the subscription to the activity's lifecycle and disposes it at
                // the event that matches the state it was subscribed in.
                com.uber.autodispose.AutoDisposeConverter<Object> scopeProvider = com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(clipImageActivity));
                // The success wrapper becomes the LambdaObserver's onNext consumer and the
                // dispatcher its onError consumer. Completion and onSubscribe do nothing.
                MusicItemLongClickListener onSuccess = new MusicItemLongClickListener(new ClipSuccessCallback(appLoadingDialog, clipImageActivity));
                CallbackDispatcher onError = new CallbackDispatcher(new ClipErrorCallback(appLoadingDialog, clipImageActivity), 1);
                ((com.uber.autodispose.ObservableSubscribeProxy<Object>) scheduled.as(scopeProvider)).subscribe(new io.reactivex.internal.observers.LambdaObserver<>(onSuccess, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
                return;
            }
            // Every clickType other than 0 ends up here.
            default:
                ((SuperAdminSendUniqueIDDialog) obj).dismiss();
                return;
        }
    }
}
