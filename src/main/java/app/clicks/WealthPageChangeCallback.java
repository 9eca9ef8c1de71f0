/*
 * Restyles a wealth-level activity's backdrop when its pager selects a page. Page 0 gets a dark
 * background color and one drawable, and every other page gets a transparent color and a different
 * drawable. The binding and each view are null-checked, so a callback that arrives before the
 * binding exists changes nothing.
 */
package app.clicks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityWealthLevelBinding;
import club.dratenia.mgvoice.m_userhome.wealth.WealthLevelActivity;

import app.common.context.AppContextHolder;

import color.ColorResolver;

public final class WealthPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WealthLevelActivity activity;

    public WealthPageChangeCallback(WealthLevelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        int color;
        int drawable;

        // The base callback runs first; the styling below depends only on the position.
        super.onPageSelected(position);
        if (position == 0) {
            color = R.color.color_19191E;
            drawable = R.drawable.zd_cfdj_bg;
        } else {
            color = R.color.transparent;
            drawable = R.drawable.zd_grade_mldj_bg;
        }

        // The binding is fetched separately for each view, and each update is skipped on its own
        // when something is null.
        ActivityWealthLevelBinding binding = this.activity.getBinding();
        if (binding != null) {
            View rootBg = binding.rootBg;
            if (rootBg != null) {
                // The color resource is resolved against the application context held in
                // AppContextHolder, not the activity.
                rootBg.setBackgroundColor(ColorResolver.getColor(AppContextHolder.context, color));
            }
        }

        ActivityWealthLevelBinding imageBinding = this.activity.getBinding();
        if (imageBinding != null) {
            View rootImage = imageBinding.rootImage;
            if (rootImage != null) {
                rootImage.setBackgroundResource(drawable);
            }
        }

    }
}
