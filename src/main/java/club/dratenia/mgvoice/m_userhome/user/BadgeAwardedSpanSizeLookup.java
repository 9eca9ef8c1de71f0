/*
 * Sizes grid cells on the awarded-badges screen from the current data count of the activity's
 * adapter.
 */
package club.dratenia.mgvoice.m_userhome.user;

import androidx.recyclerview.widget.GridLayoutManager;

public final class BadgeAwardedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BadgeAwardedActivity activity;

    public BadgeAwardedSpanSizeLookup(BadgeAwardedActivity badgeAwardedActivity) {
        this.activity = badgeAwardedActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        // With empty data every position takes 4 spans, and with any data each takes one.
        return this.activity.getAdapter().getData().size() > 0 ? 1 : 4;
    }
}
