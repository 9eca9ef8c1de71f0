package club.dratenia.mgvoice;

import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * 用于获取未读消息数量的实现
 */
public final class UnreadNumSupplier extends Lambda implements Function0 {
    /**
     * Shared stateless instance, passed to LazyFactory in LauncherBadgeHelper.
     */
    public static final UnreadNumSupplier INSTANCE = new UnreadNumSupplier();
    public UnreadNumSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // LauncherBadgeHelper casts this result to LiveData of Integer.
        return IMDataManager.getAllUnreadNum();
    }
}
