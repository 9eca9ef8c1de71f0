package ui.banner;

import android.view.View;

/**
 * 广告项持有者视图
 *
 */

public interface BannerItemHolder {

    /**
     * 获取holder持有的视图
     */
    View getView();

    /**
     * 处理当前广告页的展示状态
     *
     * @param status 广告页的展示状态
     */
    void onItemStateChanged(int status);

    /**
     * 处理当前广告页的位置状态
     *
     * @param position 广告页的位置状态
     */
    void onItemPositionChanged(int position);
}
