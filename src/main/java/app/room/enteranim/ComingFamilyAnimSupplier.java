/*
 * Answers whether the device currently has no network connection, checked again each time it is
 * invoked.
 */
package app.room.enteranim;

import android.content.Context;


import com.blankj.utilcode.util.NetworkUtils;

import kotlin.jvm.functions.Function0;

public final class ComingFamilyAnimSupplier implements Function0 {
    public final Context context;

    public ComingFamilyAnimSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Returns true when offline and false when connected, boxed because the raw Function0
        // returns Object.
        return Boolean.valueOf(!NetworkUtils.isConnected());
    }
}
