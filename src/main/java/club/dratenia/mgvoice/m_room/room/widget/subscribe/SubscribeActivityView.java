/*
 * Concrete card whose in-room state comes from a public flag and whose view lookups use its own
 * cache. The cache is created lazily, because the base constructor already calls findCachedView
 * before this class's fields exist. It caches views the same way the base version does.
 */
package club.dratenia.mgvoice.m_room.room.widget.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public final class SubscribeActivityView extends BaseSubscribeActivityView{
    public SubscribeActivityView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    public SubscribeActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When true, isInRoom returns true and navigateToRoom returns without navigating.
     */
    public boolean inRoomMode;

    // Created on first use: the base constructor already looks up views through this override
    public LinkedHashMap<Integer, View> localViewCache;

    @Override
    public final View findCachedView(int id) {
        // The field has no initializer, so the map filled during the base constructor survives; an
        // initializer would replace it with an empty one after super() returns.
        LinkedHashMap<Integer, View> cache = localViewCache;
        if (cache == null) {
            cache = new LinkedHashMap<>();
            localViewCache = cache;
        }
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final boolean isInRoom() {
        return inRoomMode;
    }
}
