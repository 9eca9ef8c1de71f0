/*
 * Switches RoomActivity's header between its two pager states when the horizontal swipe container
 * changes page. Page 0 shows the anchor view, puts the game icon on the left image and hides the
 * banner. Any other page shows the talk icon, hides the anchor, and shows the banner mirrored for
 * right-to-left locales. Every view is null-checked, so a call made before the views exist changes
 * nothing.
 */
package app.room;

import android.view.View;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.HorizontalSwipeContainer;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.chat.view.UiUtilsKt;

public final class RoomPageChangeListener implements HorizontalSwipeContainer.OnPageChangeListener {
    public final RoomActivity activity;

    public RoomPageChangeListener(RoomActivity roomActivity) {
        this.activity = roomActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        RoomActivity roomActivity = this.activity;
        if (position == 0) {
            View anchorView = roomActivity.anchorView;
            if (anchorView != null) {
                anchorView.setVisibility(View.VISIBLE);
            }
            ImageView leftImageView = roomActivity.leftImageView;
            if (leftImageView != null) {
                leftImageView.setImageResource(R.drawable.ic_ludo_game);
            }
            ImageView bannerImage = roomActivity.bannerImage;
            if (bannerImage != null) {
                bannerImage.setVisibility(View.GONE);
                return;
            }
            return;
        }
        ImageView leftImageView = roomActivity.leftImageView;
        if (leftImageView != null) {
            leftImageView.setImageResource(R.drawable.ic_ludo_talk);
        }
        View anchorView = roomActivity.anchorView;
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
        }
        // The scale is set on both branches, so a banner flipped for an RTL locale gets its normal
        // scale back when the locale is left-to-right.
        if (UiUtilsKt.isRtlLocale(this)) {
            View bannerImage = roomActivity.bannerImage;
            if (bannerImage != null) {
                bannerImage.setScaleX(-1.0f);
            }
        } else {
            View bannerImage = roomActivity.bannerImage;
            if (bannerImage != null) {
                bannerImage.setScaleX(1.0f);
            }
        }
        ImageView bannerImage = roomActivity.bannerImage;
        if (bannerImage != null) {
            bannerImage.setVisibility(View.VISIBLE);
        }
    }
}
