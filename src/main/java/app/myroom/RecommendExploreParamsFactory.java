/*
 * Creates a RecommendRoomLoader whose RoomLoadCallback wraps the fragment. It attaches a query map
 * that pairs module_seq, fixed to recomExploreLayoutOptimize, with feature_seq, which holds the
 * experiment's explore layout type.
 */
package app.myroom;

import app.common.MapUtils;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;
import club.dratenia.mgvoice.m_room.tab.RoomLoadCallback;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

// Builds the recommend room loader with the explore layout experiment parameters.
public final class RecommendExploreParamsFactory implements Function0 {

    public final TabRecommendRoomFragment fragment;

    public RecommendExploreParamsFactory(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        RecommendRoomLoader params = new RecommendRoomLoader(new RoomLoadCallback(fragment));
        HashMap query = MapUtils.createMap("module_seq", "recomExploreLayoutOptimize");
        AppContentHolder holder = AppContentHolder.INSTANCE;
        String exploreLayoutType = holder.getExperimentRecommendExploreLayoutType();
        // A null layout type is stored as an empty string, so the query never carries a null
        // value.
        if (exploreLayoutType == null) {
            exploreLayoutType = "";
        }
        query.put("feature_seq", exploreLayoutType);
        // The loader's query is set before the loader is returned, so any fetch made through it
        // already has both keys.
        params.query = query;
        return params;
    }
}
