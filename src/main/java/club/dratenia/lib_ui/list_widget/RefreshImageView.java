/*
 * Shows one frame of the pull-to-refresh artwork chosen by a progress value. setProgress applies
 * the frame directly when called on the main thread; otherwise it posts a SetProgressTask carrying
 * this view and the value through EventBus. getProgressDrawable maps progress bands to seventeen
 * drawables, from ic_ptr_pull_anim_00004 to ic_ptr_pull_anim_00020.
 */
package club.dratenia.lib_ui.list_widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.resource.ResourceHelper;

import app.image.EventBus;

import club.dratenia.mgvoice.R;

import refresh.SetProgressTask;

public class RefreshImageView extends AppCompatImageView{

    /**
     * A value of 0 falls in the first band (progress <= 6), so a new view starts on frame 00004.
     */
    public static final int DEFAULT_PROGRESS = 0;

    public RefreshImageView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute instead of the usual theme attribute.
        super(context, attrs, 0);

        // Runs on the constructing thread, so a view built off the main thread gets its first
        // frame through the posted task.
        setProgress(DEFAULT_PROGRESS);
    }

    public void setProgress(final int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {//UI线程可以设置，否则会闪退
            setImageDrawable(getProgressDrawable(progress));
        } else {
            // The view is not touched here; the view and the value travel together in the task so
            // the frame can be applied later.
            EventBus.post(new SetProgressTask(this, progress));
        }
    }

    /**
     * Each band is inclusive at its upper end. Most bands are 6 wide, but 61-64 is 4 wide and
     * 77-81 is 5 wide. Example: 50 fails <= 48 and passes <= 54, so it gives frame 00012. Negative
     * values give frame 00004, and anything above 93 gives 00020.
     */
    public static Drawable getProgressDrawable(int progress) {
            if (progress <= 6) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00004);
            }else if (progress <= 12) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00005);
            }else if (progress <= 18) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00006);
            }else if (progress <= 24) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00007);
            }else if (progress <= 30) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00008);
            }else if (progress <= 36) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00009);
            }else if (progress <= 42) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00010);
            }else if (progress <= 48) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00011);
            }else if (progress <= 54) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00012);
            }else if (progress <= 60) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00013);
            }else if (progress <= 64) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00014);
            }else if (progress <= 70) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00015);
            }else if (progress <= 76) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00016);
            }else if (progress <= 81) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00017);
            }else if (progress <= 87) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00018);
            }else if (progress <= 93) {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00019);
            }else {
                return ResourceHelper.getDrawable(R.drawable.ic_ptr_pull_anim_00020);
            }

    }
}
