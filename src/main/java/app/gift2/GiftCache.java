/*
 * Holds a process-wide, thread-safe map from gift id to GiftResBean, and uses it to build gift
 * resource URLs and to tell whether a gift can be shown. Availability is judged from the cached
 * entry for an id, not from the bean that is passed in, so a gift counts only after it has been
 * put into giftCache.
 */
package app.gift2;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;
import text.StringUtils;

/**
 * 礼物数据缓存，基于 Map<Long, GiftResBean> 实现。
 */
public final class GiftCache {

    public static final ConcurrentHashMap<Long, GiftResBean> giftCache = new ConcurrentHashMap<>();
    /**
     * Prefix template for relative gift paths; a blank or null value makes getGiftUrl fall back to
     * its built-in default prefix.
     */
    public static String baseUrl = "";

    public static String getGiftUrl(String url) {
        if (url == null || StringUtils.isBlank(url)) return "";
        // The check is case-sensitive, so "http" and "https" URLs pass through unchanged while
        // "HTTP..." is treated as relative. For example, with baseUrl "res/$", "a.png" becomes
        // "res/a.png". A prefix with no "$" comes back unchanged and drops the path.
        if (!StringsKt.startsWith(url, "http", false)) {
            // 相对路径：替换前缀中的 $ 占位符
            String base = baseUrl;
            String prefix = (base == null || StringUtils.isBlank(base)) ? "https://oss.giftcdn.example/$" : base;
            url = StringsKt.replace(prefix, "$", url, false);
        }
        return url;
    }

    public static boolean isGiftAvailableForBean(GiftResBean bean) {
        if (bean == null) {
            return false;
        }
        // Ids of zero or below are never looked up. A gift counts as available when its cached
        // entry either has a static animation type or reports itself available.
        if (bean.getId() > 0) {
            GiftResBean giftById = giftCache.get(bean.getId());
            return giftById != null && (giftById.isStaticAnimType() || giftById.isAvailable());
        }
        return false;
    }

    public static boolean isGiftAvailableById(Long giftId) {
        // Unboxing means a null giftId throws NullPointerException, so callers must pass a value.
        long id = giftId.longValue();
        if (id > 0) {
            GiftResBean giftById = giftCache.get(Long.valueOf(id));
            return giftById != null && (giftById.isStaticAnimType() || giftById.isAvailable());
        }
        return false;
    }
}
