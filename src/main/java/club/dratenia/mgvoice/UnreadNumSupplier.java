package club.dratenia.mgvoice;

import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;

import functions.NoArgFunction;

import lambdas.LambdaBase;

/**
 * 用于获取未读消息数量的实现
 */
public final class UnreadNumSupplier extends LambdaBase implements NoArgFunction {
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
