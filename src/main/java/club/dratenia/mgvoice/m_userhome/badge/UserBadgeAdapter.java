/*
 * Fills each list cell with a badge name and hands a square badge size, a fixed flag size and both
 * image URLs to BadgeBinder, which draws them into the cell's UserBadgesView; the badge size is
 * set from the screen width when the adapter is built.
 */
package club.dratenia.mgvoice.m_userhome.badge;

import club.dratenia.mgvoice.core.model.BadgeBean;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Pair;

import dimens.DimenUtils;

import java.util.List;

import club.dratenia.mgvoice.R;

import badgeview.BadgeBinder;

public final class UserBadgeAdapter extends BaseQuickAdapter<BadgeBean, BaseViewHolder> {
    /**
     * The initializer block below replaces this value, since it runs after this field initializer.
     */
    public Pair<Integer, Integer> badgeSize = new Pair<>(DimenUtils.toPx(R.dimen.qb_px_100),
                                                                   DimenUtils.toPx(R.dimen.qb_px_100));
    public final Pair<Integer, Integer> countryFlagSize = new Pair<>(DimenUtils.toPx(R.dimen.qb_px_58),
                                                                               DimenUtils.toPx(R.dimen.qb_px_35));

    {
        // Two badges per row, with eight paddings taken off the screen width
        int screenWidth = ScreenUtils.getScreenWidth();
        int padding = DimenUtils.toPx(R.dimen.qb_px_15);
        // For example, a 1080 px screen with a 15 px padding gives (1080 - 120) / 2 = 480; integer
        // division drops any odd pixel.
        int itemWidth = (screenWidth - padding*8)/2;
        badgeSize = new Pair<>(itemWidth, itemWidth);
    }

    public UserBadgeAdapter(int layoutResId, List<BadgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, BadgeBean item) {
        helper.setText(R.id.item_user_badge_name_id, item.getBadgeName());
        UserBadgesView userBadgesView = helper.getView(R.id.badges_view);
        // Every cell gets the same size pairs.
        BadgeBinder.bind(userBadgesView,badgeSize, countryFlagSize,item.getImageUrl(), item.getCountryUrl());
    }
}
