package app.chat.helper;

import com.google.android.gms.internal.measurement.mc_2;

import java.util.List;

public final class CachedConfigProvider implements lp.m0_2 {
    public static boolean enabled = true;

    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final CachedConfigProvider INSTANCE = new CachedConfigProvider();

    @Override
    public Object zza() {
        List list = lp.y3_2.a;
        return mc_2.b.get().R();
    }
}
