/*
 * Reads the TodayStarModel stored under "myModel" in an argument bundle, returning null when the
 * key is absent.
 */
package family.members;

import android.os.Bundle;

import club.dratenia.mgvoice.family.model.TodayStarModel;

/**
 * 我的今日星光数据
 */
public final class MyTodayStarArgs {

    public static Object getMyModel(Bundle bundle) {
        return bundle.getParcelable("myModel", TodayStarModel.class);
    }

}
