/*
 * Shows the indicator image only while the first page of a ViewPager2 is selected, and hides it on
 * every other page.
 */
package app.income;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {

    public final ImageView indicator;

    public PageIndicatorListener(ImageView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageSelected(int position){
        ImageView indicator = this.indicator;
        if(position == 0){
            indicator.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the image's layout space, so nearby views do not move when paging
            // away from page 0.
            indicator.setVisibility(View.INVISIBLE);
        }
    }
}
