package cache.pool;

import com.facebook.imageutils.BitmapUtil;

import ex.a_2;

import pool.e_2;

public final class CachePoolFactory implements a_2 {

    @Override
    public final Object invoke() {
        BitmapUtil util = BitmapUtil.INSTANCE;
        // Every invoke builds a new instance; nothing is cached here.
        return new e_2<>(12);
    }

}
