/*
 * Shows one image page as a zoomable view built in code. onCreate reads the image info from the
 * "img" argument. initView adds a FrescoTouchImageView to the root frame and asks it to load a
 * thumbnail and a big image. The touch listener turns a short press into a media click. onDestroy
 * releases the view's image data before the base cleanup, then detaches the view from the frame.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;

public class BrowseImgFragment extends BrowseBaseFragment implements View.OnTouchListener {
    public FrescoTouchImageView touchImageView;
    public float downX;
    public float downY;
    /**
     * True from a down event until the finger moves 50 pixels or more on either axis from the down
     * point; read on up to decide whether the gesture counts as a tap.
     */
    public boolean isTouching = false;
    public FrameLayout rootLayout;
    public ImageInfo imageInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.fragmenet_browse_img;
    }

    @Override
    public final void initView(View view) {
        rootLayout = view.findViewById(R.id.root_img_id);
        touchImageView = new FrescoTouchImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT);
        rootLayout.addView(touchImageView, params);
        touchImageView.setListener(new FrescoTouchImageView.ImageListener() {
        });
        try {
            final String url = imageInfo.getImageUrl();
            Uri thumbNailUri = Uri.parse("file://" + url);
            final boolean thumbIsHttp = url.startsWith("http")
                    || url.startsWith("https");
            final boolean thumbIsAsset = url.startsWith("content:");
            if (thumbIsHttp || thumbIsAsset) {
                thumbNailUri = Uri.parse(url);
            }
            String bigImageUrl = imageInfo.getBigImageUrl();
            Uri bigImageUri = Uri.parse("file://" + bigImageUrl);
            final boolean bigHttp = bigImageUrl.startsWith("http")
                    || bigImageUrl.startsWith("https");
            final boolean bigIsAsset = bigImageUrl.startsWith("content:");
            if (bigHttp || bigIsAsset) {
                bigImageUri = Uri.parse(bigImageUrl);
            }
            touchImageView.loadImages(thumbNailUri, bigImageUri);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The touch listener returns false, so the view's own click, long-click and zoom handling
        // still receive every event alongside the tap detection.
        touchImageView.setOnTouchListener(this);
        touchImageView.setOnClickListener(new ImageClickListener());
        touchImageView.setOnLongClickListener(new ImageLongClickListener());
        // Each double-tap callback returns false, so this listener handles none of those events.
        touchImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public final boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public final boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public final boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            imageInfo = bundle.getParcelable("img");
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the loads and bitmaps the view holds before the base cleanup runs; the view is
        // null if initView never ran.
        if (touchImageView != null) {
            touchImageView.resetImage();
        }
        super.onDestroy();
        try {
            // Removes only the first child of the frame; any failure is printed and ignored.
            if (rootLayout != null && rootLayout.getChildCount() > 0) {
                View view = rootLayout.getChildAt(0);
                rootLayout.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                isTouching = true;
                downX = event.getRawX();
                downY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 100) and move to (130, 160). The y distance of 60 is not
                // below 50, so isTouching drops to false and the later up sends no click.
                if (Math.abs(event.getRawX() - downX) < 50 && Math.abs(event.getRawY() - downY) < 50) {
                } else {//移动超过50距离设置为false
                    isTouching = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a gesture that stayed inside the 50-pixel box reports onMediaClick.
                if (isTouching && clickListener != null) {
                    clickListener.onMediaClick();
                }
                break;

            default:
                break;

        }
        // Returning false never consumes the event, so the view's own handlers still see it.
        return false;
    }
}
