/*
 * Runnable that does one of two unrelated UI jobs, chosen by kind, on whatever thread runs it.
 * target and argument are untyped and are cast in run according to kind, so the caller must pair
 * them correctly or run throws ClassCastException. In the banner branch each step re-reads the
 * fragment binding and tolerates null views. A kind value with no matching case makes run do
 * nothing.
 */
package app.im.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.myroom.BannerExposureReporter;

import club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider;
import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.core.widget.BaseBanner;
import club.dratenia.mgvoice.m_message.biz.IMAwardedUserBadgeInterceptor;
import club.dratenia.mgvoice.m_message.message.IMAwardedUserBadgeData;
import club.dratenia.mgvoice.m_message.message.IMAwardedUserBadgeMessage;
import club.dratenia.mgvoice.m_room.databinding.FragmentTabRecommendRoomBinding;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

import com.google.android.material.appbar.AppBarLayout;

/**
 * kind sets the types of target and argument. 0 shows the awarded-badge popup (interceptor, badge
 * data). 1 sets up the recommend-tab banner (fragment, BannerBean). Any other value hands a String
 * and a Bundle to com.facebook.appevents.InternalAppEventsLogger.
 */
public final class BadgeOrBannerTask implements Runnable {

    public final int kind;

    /**
     * Cast in run to IMAwardedUserBadgeInterceptor for kind 0 or to TabRecommendRoomFragment for
     * kind 1.
     */
    public final Object target;

    /**
     * Cast in run to IMAwardedUserBadgeData for kind 0 or to BannerBean for kind 1.
     */
    public final Object argument;

    public BadgeOrBannerTask(final IMAwardedUserBadgeMessage msg,
                      final IMAwardedUserBadgeInterceptor interceptor,
                      final IMAwardedUserBadgeData data) {
        // Badge shortcut: delegates with kind 0, so run takes the popup branch.
        this(interceptor, 0, data);
    }

    public BadgeOrBannerTask(final Object interceptor, final int kind, final Object data) {
        this.kind = kind;
        this.target = interceptor;
        this.argument = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IMAwardedUserBadgeInterceptor interceptor = (IMAwardedUserBadgeInterceptor) target;
                IMAwardedUserBadgeData data = (IMAwardedUserBadgeData) argument;
                // The provider field is read when run executes. If it is null the popup is skipped
                // silently, but data must be non-null whenever it is set.
                IAwardedUserBadgeProvider badgeProvider = interceptor.userAwardedBadge;
                if (badgeProvider != null) {
                    badgeProvider.showAwardedBadge(
                            data.getTitle()
                            , data.getContent()
                            , data.getPic()
                            , data.getBtnDesc()
                            , data.getDeeplinkUrl());
                }
                return;
            case 1:
                TabRecommendRoomFragment tabRecommendRoomFragment = (TabRecommendRoomFragment) target;
                BannerBean bannerData = (BannerBean) argument;

                // A fragment that is not added or is detached has no usable views, so the whole
                // banner setup is skipped.
                if (!tabRecommendRoomFragment.isAdded() ||
                        tabRecommendRoomFragment.isDetached()) {
                    break;
                }

                // Set only if the refresh layout's params belong to a CoordinatorLayout, which is
                // what allows a scrolling behavior to be attached below.
                CoordinatorLayout.LayoutParams layoutParams = null;
                FragmentTabRecommendRoomBinding mBinding = tabRecommendRoomFragment.binding;
                ViewGroup.LayoutParams lp_ = null;
                if (mBinding != null) {
                    BaseBanner mTabRecommendBannerView = mBinding.tabRecommendBannerView;
                    if (mTabRecommendBannerView != null) {
                        lp_ = mTabRecommendBannerView.getLayoutParams();
                    }
                }
                // The banner must have margin-capable layout params. Without a binding, a banner
                // view or such params, setup stops before the banner is shown.
                final ViewGroup.MarginLayoutParams marginLayoutParams_ = (lp_ instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp_ : null);
                if (marginLayoutParams_ == null) {
                    break;
                }

                // binding is re-read before each step instead of being cached, and every step
                // checks it and the view for null, so a missing view skips only that step.
                FragmentTabRecommendRoomBinding mBinding1 = tabRecommendRoomFragment.binding;
                if (mBinding1 != null) {
                    BaseBanner mBestFriendsBannerView = mBinding1.tabRecommendBannerView;
                    if (mBestFriendsBannerView != null) {
                        mBestFriendsBannerView.setVisibility(View.VISIBLE);
                    }
                }

                FragmentTabRecommendRoomBinding mBinding2 = tabRecommendRoomFragment.binding;
                if (mBinding2 != null) {
                    BaseBanner mBestFriendsBannerView1 = mBinding2.tabRecommendBannerView;
                    if (mBestFriendsBannerView1 != null) {
                        // TaskRunnable kind 2 is posted to the banner's message queue, so it runs
                        // later on the UI thread rather than inline.
                        TaskRunnable runnable = new TaskRunnable(tabRecommendRoomFragment, 2);
                        mBestFriendsBannerView1.post(runnable);
                    }
                }

                FragmentTabRecommendRoomBinding mBinding3 = tabRecommendRoomFragment.binding;
                if (mBinding3 != null) {
                    View mRefreshLayout = mBinding3.refreshLayout;
                    ViewGroup.LayoutParams layoutParams_ = null;
                    if (mRefreshLayout != null) {
                        layoutParams_ = mRefreshLayout.getLayoutParams();
                    }
                    if (layoutParams_ instanceof CoordinatorLayout.LayoutParams) {
                        layoutParams = ((CoordinatorLayout.LayoutParams) layoutParams_);
                    }
                }
                if (layoutParams != null) {
                    // AppBarLayout.ScrollingViewBehavior places the refresh layout below the app
                    // bar now that the banner is visible; the app bar is then asked to lay out
                    // again.
                    layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                }
                FragmentTabRecommendRoomBinding mBinding4 = tabRecommendRoomFragment.binding;
                if (mBinding4 != null) {
                    AppBarLayout mAppBarLayout = mBinding4.appBarLayout;
                    if (mAppBarLayout != null) {
                        mAppBarLayout.requestLayout();
                    }
                }
                FragmentTabRecommendRoomBinding mBinding5 = tabRecommendRoomFragment.binding;
                if (mBinding5 != null) {
                    BaseBanner mBestFriendsBannerView2 = mBinding5.tabRecommendBannerView;
                    if (mBestFriendsBannerView2 != null) {
                        // A new BannerExposureReporter is installed as the item-show listener on
                        // each run.
                        mBestFriendsBannerView2.setOnBannerItemShowListener(new BannerExposureReporter());
                    }
                }
                FragmentTabRecommendRoomBinding mBinding6 = tabRecommendRoomFragment.binding;
                if (mBinding6 != null) {

                    BaseBanner mBestFriendsBannerView3 = mBinding6.tabRecommendBannerView;
                    if (mBestFriendsBannerView3 != null) {
                        // Passes position 6 to the banner before its data is set.
                        mBestFriendsBannerView3.setPosition(6 );
                    }
                }

                FragmentTabRecommendRoomBinding mBinding7 = tabRecommendRoomFragment.binding;
                if (mBinding7 != null) {

                    BaseBanner mBestFriendsBannerView4 = mBinding7.tabRecommendBannerView;
                    if (mBestFriendsBannerView4 != null) {
                        // Data is set last, after visibility, behavior and listener are in place;
                        // bannerData must be non-null here.
                        mBestFriendsBannerView4.setBannerData(bannerData.getBanners());
                    }
                }
                break;
        }
    }
}
