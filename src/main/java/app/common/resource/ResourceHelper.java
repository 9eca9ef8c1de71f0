/*
 * Static shortcuts that read dimensions, drawables, colors and strings through the application
 * context held in AppContextHolder, plus one stat report for room layout loading. Several methods
 * are plain aliases that delegate to getDimensionPixelSize2 or getString2, so those two hold the
 * actual lookups. Every lookup dereferences AppContextHolder.context, so it must be set first.
 */
package app.common.resource;

import android.graphics.drawable.Drawable;

import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import color.ColorResolver;
import app.common.context.AppContextHolder;

import java.util.Locale;

public final class ResourceHelper {
    public static final ResourceHelper INSTANCE = new ResourceHelper();

    public static void reportEnterRoomLoad(String name) {
        // The value joins the name and the calling thread's name with an underscore; for example,
        // name "room" on thread "main" gives "room_main".
        StringBuilder builder = new StringBuilder().append(name).append("_");
        builder.append(Thread.currentThread().getName());
        String value = builder.toString();
        TorririxStatReporter.report(AppContextHolder.context, "enter_roon_load_layout", value, "extra", null, null);
    }

    public static int getDimensionPixelSize2(int resId) {
        return AppContextHolder.context.getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getDimensionPixelSize2(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize2(resId);
    }

    /**
     * Unrounded, e.g. 10.5px stays 10.5.
     */
    public static float getDimension(int resId) {
        return AppContextHolder.context.getResources().getDimension(resId);
    }

    /**
     * Offset truncates the pixel value, whereas getDimensionPixelSize rounds it.
     */
    public static int getDimensionPixelOffset2(int resId) {
        return AppContextHolder.context.getResources().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable(int resId) {
        // Resource id 0 returns null without calling the resolver.
        if (resId == 0) {
            return null;
        }
        return ColorResolver.DrawableResolver.getDrawable(AppContextHolder.context, resId);
    }

    public static int getColor(int resId) {
        return ColorResolver.getColor(AppContextHolder.context, resId);
    }

    public static String getString2(int resId) {
        return AppContextHolder.context.getResources().getString(resId);
    }

    public static String getString(int resId) {
        return getString2(resId);
    }

    public static String getStr(int resId) {
        return getString2(resId);
    }

    public static String getString(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return AppContextHolder.context.getResources().getString(resId, args);
    }

    public static String formatLocalizedString(int resId, Object... args) {
        // Formatting uses Locale.ENGLISH, so digits and separators do not follow the device
        // locale, unlike getFormattedString, which formats through Resources.
        return String.format(Locale.ENGLISH, getString2(resId), args);
    }
}
