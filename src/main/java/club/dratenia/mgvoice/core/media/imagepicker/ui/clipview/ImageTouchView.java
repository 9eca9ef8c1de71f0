/*
 * Shows a bitmap inside a clip frame and lets the user drag it with one finger and pinch-zoom it
 * with two, keeping the whole transform in an image matrix. setClipBitmap sets the bitmap and
 * posts fitToFrame, which picks a centered scale that fills the view along one axis but keeps the
 * image at least as large as the frame, and stores that scale as the zoom floor. Each move
 * rebuilds drawMatrix from savedMatrix, captured when the gesture began, plus the current offset
 * or scale. On lift the image snaps back to the fitted state if zoomed below minScale, then shifts
 * so it covers the frame edges.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.frame.FrameGeometry;

public class ImageTouchView extends ImageView {

    /**
     * Position of the first finger at ACTION_DOWN; drag offsets are measured from here rather than
     * from the previous move, because every move rebuilds the matrix from savedMatrix.
     */
    public final PointF lastTouch;

    //현재 그려지는 이미지 매트릭스
    public Matrix drawMatrix;

    //터치 시작 시점의 이미지 매트릭스
    public final Matrix savedMatrix;

    /**
     * 터치 모드 None
     */
    private static final int NONE = 0;
    /**
     * 1개 손가락으로 이동
     */
    private static final int DRAG = 1;
    /**
     * 2개 손가락으로 확대
     */
    private static final int ZOOM = 2;

    /**
     * One of NONE, DRAG or ZOOM; lifting either finger of a pinch sets NONE, so moves do nothing
     * until the next ACTION_DOWN starts a drag.
     */
    public int touchMode;

    /**
     * 터치 시작시 손가락 사이의 거리
     */
    public float startDistance;

    /**
     * Scale chosen by the last fitToFrame; it stays 0 until the first fit, and ACTION_UP skips the
     * minimum check while it is 0.
     */
    public float minScale;

    public float viewWidth;
    public float viewHeight;

    /**
     * 터치하고 있는 손가락 중점.
     */
    public PointF pinchMidpoint;

    /**
     * Frame the image must cover; its position and size are compared directly with the image edges
     * that the matrix produces, so both use the same pixel space.
     */
    public FrameGeometry clipFrame;

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchMode = NONE;
        lastTouch = new PointF();
        startDistance = 0f;
        savedMatrix = new Matrix();
        minScale = 0f;
        drawMatrix = new Matrix();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Posting defers the fit through the UI thread's message queue, so it runs after layout
     * already pending and getWidth/getHeight reflect the laid-out size.
     */
    public final void setClipBitmap(Bitmap bitmap, FrameGeometry clipFrame) {
        this.clipFrame = clipFrame;
        super.setImageBitmap(bitmap);

        Runnable fitTransformRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the field when the runnable runs, so a frame set by a later call before
                // then is the one used.
                fitToFrame(ImageTouchView.this.clipFrame);
            }
        };

        this.post(fitTransformRunnable);
    }

    /**
     * Does nothing without a drawable or frame. Example: content 1000x800, image 2000x1000, frame
     * 600x600: 2000*800 > 1000*1000, so scale = 1000/2000 = 0.5, but 1000*0.5 = 500 < 600 raises
     * it to 0.6, and dy = (800 - 600) * 0.5 = 100 with dx = 0.
     */
    public final void fitToFrame(FrameGeometry clipFrame) {

        if (getDrawable() == null || clipFrame == null)
            return;

        this.clipFrame = clipFrame;

        float clipX = clipFrame.getFramePosition().x;
        float clipY = clipFrame.getFramePosition().y;
        float clipWidth = clipFrame.getFrameWidth();
        float clipHeight = clipFrame.getFrameHeight();

        float clipImageWidth = getDrawable().getIntrinsicWidth();
        float clipImageHeight = getDrawable().getIntrinsicHeight();

        RectF visibility = new RectF(clipX, clipY, clipX + clipWidth, clipY + clipHeight);
        RectF imageBounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getMinimumHeight());

        Matrix imgMatrix = new Matrix();

        int viewVisibility = getWidth() - getPaddingLeft() - getPaddingRight();
        float visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        float scale;
        float dx = 0, dy = 0;

        // Cross-multiplied aspect test, true when the image is proportionally wider than the
        // padded view; it avoids any division.
        if (clipImageWidth * visibleHeight > viewVisibility * clipImageHeight) {
            scale = viewVisibility / clipImageWidth;

            float limitScale = clipHeight / clipImageHeight;
            if (clipImageHeight * scale < clipHeight) {
                scale = limitScale;
            }

            dy = (visibleHeight - clipImageHeight * scale) * 0.5f;
        } else {
            scale = visibleHeight / clipImageHeight;

            float limitScale = clipWidth / clipImageWidth;
            if (clipImageWidth * scale < clipWidth) {
                scale = limitScale;
            }

            dx = (viewVisibility - clipImageWidth * scale) * 0.5f;
        }

        float scaleH = clipWidth / clipImageWidth;
        float scaleV = clipHeight / clipImageHeight;
        float maxScale = Math.max(scaleH, scaleV);

        imgMatrix.setScale(scale, scale);
        minScale = scale;
        // Only the centering offset is rounded to whole pixels; the scale is left fractional.
        imgMatrix.postTranslate(Math.round(dx), Math.round(dy));
        setImageMatrix(imgMatrix);

        // drawMatrix now refers to this fitted matrix, so the next gesture starts from it.
        drawMatrix = imgMatrix;

        this.invalidate();
    }

    /**
     * 두 손가락 사이 거리 구하기
     */
    public static float spacing(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float dx = 0;
        float dy = 0;

        // getAction also carries the pointer index for pointer events; masking leaves only the
        // action.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = DRAG;
                // Baseline for the drag; each move applies its total offset to this copy.
                savedMatrix.set(getImageMatrix());
                lastTouch.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = ZOOM;

                //두 손가락 사이의 거리를 구한다.
                startDistance = spacing(event);

                // When the fingers are 10 px apart or closer, the midpoint and baseline are taken
                // on the first move that spreads them further apart.
                if (startDistance > 10f) {

                    //두 손가락 중심 구하기
                    float cx = event.getX(1) + event.getX(0);
                    float cy = event.getY(1) + event.getY(0);

                    // The sums are halved into the midpoint; x of 100 and 300 gives 200. Zooming
                    // pivots on this point for the whole pinch.
                    this.pinchMidpoint = new PointF(cx / 2, cy / 2);
                    this.savedMatrix.set(getImageMatrix());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                switch (touchMode) {
                    case DRAG:

                        //이동한 거리만큼 이동매트릭스 변경(제한x)
                        dx = event.getX() - lastTouch.x;
                        dy = event.getY() - lastTouch.y;

                        float[] matrixValues = new float[9];
                        drawMatrix.getValues(matrixValues);

                        //이전 매트리스에서 변경된만큼 더해 현재 매트릭스 만들기
                        drawMatrix.set(savedMatrix);
                        // Down at (100,100) and now at (130,90) gives postTranslate(30, -10) on
                        // the saved matrix, so offsets never pile up across moves.
                        drawMatrix.postTranslate(dx, dy);

                        break;

                    case ZOOM:
                        float newDistance = spacing(event);

                        if (newDistance > 10f && startDistance <= 10f) {
                            startDistance = newDistance;
                            pinchMidpoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                            savedMatrix.set(getImageMatrix());
                        }

                        if (newDistance > 10f) {

                            // startDistance is above 10 here, either from ACTION_POINTER_DOWN or
                            // the re-baseline just above, so the divisor is never zero; 200 px
                            // growing to 300 px scales by 1.5. Only the lower limit is enforced,
                            // on lift.
                            float scalePer = newDistance / startDistance;

                            drawMatrix.set(savedMatrix);
                            drawMatrix.postScale(scalePer, scalePer, pinchMidpoint.x, pinchMidpoint.y);
                        }
                }
                break;

            case MotionEvent.ACTION_UP:
                touchMode = NONE;

                //최소치 이하로 축소되었을 경우
                float[] matrixValues = new float[9];
                drawMatrix.getValues(matrixValues);
                // Only uniform scales and translations are ever applied, so the X scale stands for
                // both axes.
                float currentScale = matrixValues[Matrix.MSCALE_X];
                // A minScale of 0 means no fit has run yet, so there is no floor to enforce; with
                // floor 0.6 and current 0.4 the image is refitted.
                if (minScale != 0 && currentScale < minScale) {
                    drawMatrix.setScale(minScale, minScale);

                    //사각 영역대로 재변환
                    fitToFrame(clipFrame);
                }

                // Image edges come from translation plus scale times intrinsic size, valid because
                // the matrix holds no rotation or skew. Each frame edge left uncovered moves the
                // image toward it: frame left 100 with image left 150 gives a shift of -50.
                if (getDrawable() != null) {
                    float[] imgValues = new float[9];
                    drawMatrix.getValues(imgValues);

                    float mleft = imgValues[Matrix.MTRANS_X];
                    float mtop = imgValues[Matrix.MTRANS_Y];
                    float mright = mleft + imgValues[Matrix.MSCALE_X] * getDrawable().getIntrinsicWidth();
                    float mbottom = mtop + imgValues[Matrix.MSCALE_Y] * getDrawable().getIntrinsicHeight();

                    float cleft = clipFrame.getFramePosition().x;
                    float ctop = clipFrame.getFramePosition().y;
                    float cright = clipFrame.getFramePosition().x + clipFrame.getFrameWidth();
                    float cbottom = clipFrame.getFramePosition().y + clipFrame.getFrameHeight();

                    //외곽영역 보정
                    if (cleft < mleft) {
                        drawMatrix.postTranslate(cleft - mleft, 0);
                    }
                    if (ctop < mtop) {
                        drawMatrix.postTranslate(0, ctop - mtop);
                    }
                    if (cright > mright) {
                        drawMatrix.postTranslate(cright - mright, 0);
                    }
                    if (cbottom > mbottom) {
                        drawMatrix.postTranslate(0, cbottom - mbottom);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
        }

        // Applied after every action, so lift corrections and refits show at once.
        setImageMatrix(drawMatrix);

        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
