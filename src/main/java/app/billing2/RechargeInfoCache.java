/*
 * Process-wide map of RechargeInfo keyed by strings, shared across threads through
 * ConcurrentHashMap.
 */
package app.billing2;

import club.dratenia.mgvoice.core.model.RechargeInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class RechargeInfoCache {
    public static final ConcurrentHashMap<String, RechargeInfo> rechargeInfoMap = new ConcurrentHashMap<>();
}
