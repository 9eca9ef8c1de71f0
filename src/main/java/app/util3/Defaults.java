package app.util3;

import android.content.Context;

import app.common.context.AppContextHolder;

public final class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        // reading the context makes sure the holder class is initialized
        Context context = AppContextHolder.context;
        // DEFAULT_VALUE is always 0. The context read only forces initialization of the holder
        // class.
        DEFAULT_VALUE = 0;
    }
}
