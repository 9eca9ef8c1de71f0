/*
 * Callback for a banner item click, given the view, item and position.
 */
package ui.banner;

import android.view.View;

import club.dratenia.mgvoice.core.model.BannerItemInterface;

public interface BannerClickListener {

    void onItemClick2(View view, BannerItemInterface info, int postion);
}
