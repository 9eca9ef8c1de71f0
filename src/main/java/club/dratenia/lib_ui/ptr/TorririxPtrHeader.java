/*
 * Pull-to-refresh header that switches between a frame image and a progress bar as PtrUiHandler
 * callbacks arrive. Reset and refresh-begin hide both views, and prepare shows only the image.
 * Complete shows only the bar and loops its frame animation. Position changes reset the image to
 * frame 0 for status 1 and start a 400 ms animator when the pull drops back to the image's height.
 * The public view fields are assigned from outside after construction and must be set before any
 * callback runs.
 */
package club.dratenia.lib_ui.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ptr.PtrUiHandler;

import club.dratenia.lib_ui.list_widget.RefreshImageView;

import refresh.ArrowRotateListener;

import app.ptr.indicator.PtrPositionInfo;

public class TorririxPtrHeader extends FrameLayout implements PtrUiHandler {

    /**
     * Assigned by PtrClassicFrameLayout from the inflated header layout, not by this class.
     */
    public RefreshImageView rotateImageView;
    public ProgressBar progressBar;


    public RotateAnimation rotateUpAnimation;              // 向上旋转动画
    public RotateAnimation rotateDownAnimation;            // 向下旋转动画

    public TorririxPtrHeader(Context context) {
        super(context);
    }

    @Override
    public final void onUIReset(PtrFrameLayout frame) {
        //帧动画
        rotateImageView.clearAnimation();
        rotateImageView.setVisibility(View.INVISIBLE);
        Drawable animation = progressBar.getIndeterminateDrawable();

        // The instanceof test also rejects null, so a bar without a frame animation is left alone.
        if (animation instanceof AnimationDrawable) {
            ((AnimationDrawable) animation).stop();
        }
        progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onUIRefreshPrepare(PtrFrameLayout frame) {
        Drawable animation = progressBar.getIndeterminateDrawable();
        if (animation instanceof AnimationDrawable) {
            ((AnimationDrawable) animation).stop();
        }
        progressBar.setVisibility(View.INVISIBLE);
        rotateImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUIPositionChanged(PtrFrameLayout frame, int status, PtrPositionInfo ptrPositionInfo) {
        // The measured height is 0 before the first measure pass, so the crossing test below then
        // needs a position of 0 or less.
        int mHeaderHeight = rotateImageView.getMeasuredHeight();
        frame.getOffsetToRefresh();
        int last = ptrPositionInfo.lastPos;
        int now = ptrPositionInfo.currentPos;
        // Setting progress 0 shows the first band's frame, 00004.
        if (status == 1) {
            rotateImageView.setProgress(0);
        }

        // 下滑回到头部高度以内
        if (last > mHeaderHeight && now <= mHeaderHeight) {
            // A new animator is created on each crossing, and it feeds values from 0 to 100 to
            // ArrowRotateListener with the rotate image.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
            animator.addUpdateListener(new ArrowRotateListener(rotateImageView));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(400);
            animator.start();
        }
    }

    @Override
    public final void onUIRefreshBegin(PtrFrameLayout frame) {
        rotateImageView.clearAnimation();

        rotateImageView.setVisibility(View.INVISIBLE);

        Drawable animation = progressBar.getIndeterminateDrawable();

        if (animation instanceof AnimationDrawable) {
            ((AnimationDrawable) animation).stop();
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onUIRefreshComplete(PtrFrameLayout frame) {
        rotateImageView.clearAnimation();
        rotateImageView.setVisibility(View.INVISIBLE);

        Drawable animation = progressBar.getIndeterminateDrawable();
        // Turning one-shot off makes the frame animation loop until a later reset or prepare stops
        // it.
        if (animation instanceof AnimationDrawable) {
            ((AnimationDrawable) animation).setOneShot(false);
            ((AnimationDrawable) animation).start();
        }
        progressBar.setVisibility(View.VISIBLE);
    }
}
