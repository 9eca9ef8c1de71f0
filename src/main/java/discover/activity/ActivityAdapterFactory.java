/*
 * Zero-argument function that builds the activity list adapter with the activity_item row layout
 * and a new, empty banner list.
 */
package discover.activity;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.BannerItem;
import club.dratenia.mgvoice.m_discover.activity.ActivityAdapter;

import java.util.ArrayList;

public final class ActivityAdapterFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        final ActivityAdapter adapter = new ActivityAdapter(
                R.layout.activity_item, new ArrayList<BannerItem>()
        );
        // The click listener keeps this same adapter so it can look up the tapped banner by
        // position.
        adapter.setOnItemClickListener(new BannerItemClickListener(adapter));
        return adapter;
    }
}
