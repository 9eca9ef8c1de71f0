/*
 * Looks up a RechargeInfo in RechargeInfoCache under the key payType_id, marks it with stat 1,
 * emits it and completes. A miss ends the stream with a NullPointerException whose message is
 * "cache is empty".
 */
package app.billing2;

import club.dratenia.mgvoice.core.model.RechargeInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class RechargeInfoCacheLoader implements io.reactivex.ObservableOnSubscribe {
    public final int payType;
    public final String id;



    public RechargeInfoCacheLoader(int i, String str) {
        this.payType = i;
        this.id = str;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter downloadEmitter) {
        // Once the subscriber has disposed, nothing is emitted, and the stream neither completes
        // nor errors.
        if (!downloadEmitter.isDisposed()) {
            // For example, payType 2 and id "abc" give the key "2_abc".
            String key = payType + "_" + id;
            ConcurrentHashMap<String, RechargeInfo> rechargeInfoMap = RechargeInfoCache.rechargeInfoMap;
            RechargeInfo cacheInfo;
            if (rechargeInfoMap.containsKey(key)) {
                cacheInfo = rechargeInfoMap.get(key);
            } else {
                rechargeInfoMap.remove(key);
                cacheInfo = null;
            }
            if (cacheInfo != null) {
                // This marks the object held in the map itself, so the mark stays on the cached
                // entry.
                cacheInfo.setStat(1);
                downloadEmitter.onNext(cacheInfo);
                downloadEmitter.onComplete();
            } else {
                downloadEmitter.onError(new NullPointerException("cache is empty"));
            }
        }
    }
}
