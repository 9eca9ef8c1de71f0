/*
 * A Function0 that builds a new object on each invoke, picked by kind: a map from file extensions
 * to MIME types for kind 0, otherwise a super wheel gift adapter with an item click listener.
 */
package upload;

import app.lifecycle2.AdapterItemClickListener;

import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGift;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelGiftAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class SuperWheelAdapterFactory implements Function0 {
    public final int kind;

    public SuperWheelAdapterFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the map; every other kind, negative ones included, falls to the adapter.
        switch (this.kind) {
            case 0: {
                HashMap map = MimeMaps.hashMapOf("xls", "application/x-xls", "zip", "application/zip");
                // The txt entry is put after the map is made, with the same type as zip.
                map.put("txt", "application/zip");
                return map;
            }
            default: {
                BaseQuickAdapter<SuperWheelGift, BaseViewHolder> adapter = new SuperWheelGiftAdapter();
                adapter.setOnItemClickListener(new AdapterItemClickListener(adapter));
                return adapter;
            }
        }
    }
}
