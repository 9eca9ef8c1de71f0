package cache.pool;

import com.facebook.imageutils.BitmapUtil;

import kotlin.jvm.functions.Function0;

import pool.e_2;

public final class CachePoolFactory implements Function0 {

    @Override
    public final Object invoke() {
        BitmapUtil util = BitmapUtil.INSTANCE;
        // Every invoke builds a new instance; nothing is cached here.
        return new e_2<>(12);
    }

}
