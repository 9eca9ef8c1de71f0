/*
 * Forwards a banner item click to the static MyProfileMultiAdapter.onBannerClicked, passing the
 * adapter held since construction.
 */
package userhome;

import android.view.View;

import club.dratenia.mgvoice.core.model.BannerItemInterface;
import club.dratenia.mgvoice.m_userhome.MyProfileMultiAdapter;

import ui.banner.BannerClickListener;

public final class BannerItemClickListener implements BannerClickListener {
    public final MyProfileMultiAdapter adapter;

    public BannerItemClickListener(MyProfileMultiAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The clicked view and the position are not passed on; only the item is.
     */
    @Override
    public void onItemClick2(View view, BannerItemInterface item, int position) {
        MyProfileMultiAdapter.onBannerClicked(adapter, item);
    }
}
