/*
 * Store contract that StoreCenterManager obtains through ARouter injection. Besides store UI
 * actions (refresh, tab switch, badge count LiveData, reset), it manages goods preview files: a
 * downloaded check, a cache lookup, and a download that reports through a ResultCallback<String>.
 * It also provides goods streams as RxRelay Relays per category type.
 */
package club.dratenia.mgvoice.core.arouter.provider.store;

import androidx.lifecycle.MutableLiveData;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.model.StoreGoodsPreview;

import java.io.File;

import app.common.fragment.ResultCallback;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import com.jakewharton.rxrelay2.Relay;

import app.store.dailytask.DailyTaskInfo;

import store.goods.StoreGuidePreference;

/**
 * @description 商城Provider接口
 */
public interface IStoreProvider extends IARouterProvider {
    void refreshStore();

    void switchTab(int index);

    MutableLiveData<Integer> observeBadgeCount();

    void reset();

    boolean isPreviewDownloaded(String url, Integer goodsId, boolean isDynamic, String version);

    void downloadPreview(int goodsId, boolean isDynamic, String version, StoreGoodsPreview preview, ResultCallback<String> callBack);

    void registerListener(DailyTaskInfo dailyTaskInfo);

    /**
     * Takes the same url, goods id, dynamic flag and version as isPreviewDownloaded.
     * StoreCenterManager passes an empty string when the preview has no version.
     */
    File getCachedPreviewFile(String url, Integer goodsId, boolean isDynamic, String version);

    Relay<StoreGoodsDetail> getGoods(String categoryType);

    void clearCache();

    StoreGuidePreference getStoreConfig();
}
