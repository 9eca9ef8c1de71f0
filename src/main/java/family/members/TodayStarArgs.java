/*
 * Reads the TodayStarModel stored under the "model" key of an argument bundle, or null if it is
 * absent.
 */
package family.members;

import android.os.Bundle;

import club.dratenia.mgvoice.family.model.TodayStarModel;

/**
 * 获取今日星光数据
 */
public final class TodayStarArgs {

    public static Object getModel(Bundle bundle) {
        return bundle.getParcelable("model", TodayStarModel.class);
    }

}
