/*
 * Static facade over the store provider: a class-load block injects storeProvider through ARouter,
 * and each method forwards to it with a null fallback. getPreviewPicPath decides where a goods
 * preview is shown from: the remote URL for static or uncached previews, or the local file path
 * for a cached dynamic one.
 */
package club.dratenia.mgvoice.core.arouter.provider.store;

import androidx.lifecycle.MutableLiveData;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.model.StoreGoodsPreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

import app.common.fragment.ResultCallback;

public final class StoreCenterManager {

    @Autowired
    public static IStoreProvider storeProvider;

    public static final StoreCenterManager instance = new StoreCenterManager();

    // Injects the @Autowired providers when the class is loaded
    static {
        ARouter.getInstance();
        // instance is declared above this block, so static initialization has already created it
        // when inject runs; swapping the two would pass null to inject.
        ARouter.getInstance().inject(instance);
    }

    public static final MutableLiveData<Integer> getStoreBadgeCount() {
        return storeProvider == null ? null : storeProvider.observeBadgeCount();
    }

    /**
     * False when no store provider is injected.
     */
    public static boolean isPreviewDownloaded(String url, Integer goodsId, boolean isDynamic, String version) {
        return storeProvider != null && storeProvider.isPreviewDownloaded(url, goodsId, isDynamic, version);
    }

    /**
     * 获取预览图的地址
     *
     * @param storeGoodsDetail 商品数据
     */
    public static final String getPreviewPicPath(StoreGoodsDetail storeGoodsDetail, ResultCallback<String> resultCallback) {
        // 如果没有商品数据那么没有预览图
        if(storeGoodsDetail == null) {
            return null;
        }
        final StoreGoodsPreview preview = storeGoodsDetail.getPreviewPic();
        boolean isDynamic;
        if(preview != null) {
            // Only a dynamic preview, one whose isStatic is false, goes on to the cache lookup and
            // download path below.
            isDynamic = !preview.isStatic();
        } else {
            // 如果预览图为空 则不处理
            return null;
        }
        // 如果为不是动态的profile的处理
        if(!isDynamic) {
            // A static preview answers the callback synchronously with the remote URL, the same
            // value that is returned.
            if(resultCallback != null) {
                resultCallback.onSuccess(preview.getPicUrl());
            }
            // 不是动态的就直接返回预览图地址
            return preview.getPicUrl();
        }
        File file = null;
        if(storeProvider != null) {
            // A null version becomes an empty string, the same substitution passed to
            // downloadPreview below.
            file = storeProvider.getCachedPreviewFile(preview.getPicUrl(), storeGoodsDetail.getGoodsId(), isDynamic, preview.getVersion() == null ? "" : preview.getVersion());
        }
        // 证明已经下载过了
        if(file == null) {
            // No cached file, or no provider: a download is started with the callback, and the
            // remote URL is returned for immediate use. For example, goods 7 with a null version
            // calls downloadPreview(7, true, "", preview, callback) and returns
            // preview.getPicUrl().
            if(storeProvider != null) {
                storeProvider.downloadPreview(storeGoodsDetail.getGoodsId(), isDynamic, preview.getVersion() == null ? "" : preview.getVersion(), storeGoodsDetail.getPreviewPic(), resultCallback);
            }
            return preview.getPicUrl();

        } else {
            // 回调结果
            if(resultCallback != null) {
                // A cached dynamic preview gives the callback the local absolute path
                // synchronously, matching the return value.
                resultCallback.onSuccess(file.getAbsolutePath());
            }
            return file.getAbsolutePath();
        }
    }
}
