/*
 * Handles the result of an image clip, using an int kind chosen at construction to select one of
 * two branches. Kind 0 stores the bitmap as a wheel participant's icon and posts a ripple runnable
 * for the wheel view through EventBus. Any other kind closes a loading dialog, shows the clipped
 * bitmap in the clip activity's touch view and then resets the activity's requested orientation.
 * Both branches return Unit.INSTANCE.
 */
package app.room.listener;

import android.graphics.Bitmap;

import app.image.EventBus;
import app.match.animation.RippleStartRunnable;
import app.wheel2.WheelParticipant;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.databinding.ActivityClipImageBinding;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.core.media.imagepicker.ui.clipview.ImageTouchView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * 处理位图结果的回调：设置转盘参与者头像，或显示图像裁剪结果
 */
public final class ClipResultHandler implements Function1 {
    // 用于存储类型标识
    public final int kind;
    // 用于存储第一个参数
    public final Object first;
    // 用于存储第二个参数
    public final Object second;

    /**
     * The int selector is the middle argument, between the two payload objects. Kind 0 expects a
     * WheelParticipant and a WheelGameController; any other kind expects an AppLoadingDialog and a
     * ClipImageActivity. A mismatch fails with ClassCastException inside invoke.
     */
    public ClipResultHandler(final Object first,
                             final int n,
                             final Object second) {
        this.kind = n;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object clipResult) {
        // Only 0 reaches the wheel branch below; every other value, such as 1 or 5, falls to
        // default.
        switch (kind) {
            default:
                // 获取存储的对象
                final BaseDialogFragment dialog = (AppLoadingDialog) first;
                final ClipImageActivity activity = (ClipImageActivity) second;
                // 裁剪结果被转换为 Bitmap 类型。
                final Bitmap bitmap = (Bitmap) clipResult;
                // 关闭加载对话框
                dialog.dismiss();
                // 裁剪后的位图被设置给 ImageView 控件显示出来，并展示出来
                ActivityClipImageBinding mBinding = activity.binding;
                // The binding and the image view are each null-checked, so when either is missing
                // the bitmap is not shown, but the dialog has already been dismissed and the
                // orientation is still reset.
                if (mBinding != null) {
                    ImageTouchView ivClip = mBinding.ivClip;
                    if (ivClip != null) {
                        // 设置裁剪的位图
                        ivClip.setClipBitmap(
                                bitmap,
                                activity.getClipView());
                    }
                }
                // Requesting the locked orientation and then the unspecified one leaves the
                // activity's request at unspecified once both calls have run.
                activity.setRequestedOrientation(14); // SCREEN_ORIENTATION_LOCKED
                activity.setRequestedOrientation(-1); // SCREEN_ORIENTATION_UNSPECIFIED
                // 返回 Unit.INSTANCE 表示该方法执行完成
                return Unit.INSTANCE;

            case 0:
                final WheelParticipant mWheelParticipant = (WheelParticipant) first;
                final WheelGameController controller = (WheelGameController) second;
                // The bitmap is stored on the participant before the post, so the participant
                // already carries the new icon when the posted runnable runs.
                mWheelParticipant.iconBitmap = (Bitmap) clipResult;
                WheelView mWheelView = controller.wheelView;
                // getClass() dereferences the wheel view, so a null view throws
                // NullPointerException here before anything is posted.
                mWheelView.getClass();
                EventBus.post(new RippleStartRunnable(mWheelView, 1));
                return Unit.INSTANCE;
        }
    }
}
