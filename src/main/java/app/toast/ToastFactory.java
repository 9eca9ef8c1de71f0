/*
 * Builds a BaseToast around Toast.makeText, picking ReflectiveToast below API level 24 and a plain
 * BaseToast otherwise.
 */
package app.toast;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import app.common.context.AppContextHolder;

public final class ToastFactory {

    public static BaseToast makeToast(Context context, CharSequence charSequence, int duration) {
        Context context2;
        // A null context falls back to the application-wide AppContextHolder.context.
        if (context == null) {
            context2 = AppContextHolder.context;
        } else {
            context2 = context;
        }
        if (Build.VERSION.SDK_INT < 24) {
            BaseToast baseToast = new ReflectiveToast();
            baseToast.toast = Toast.makeText(context2, charSequence, duration);
            return baseToast;
        }
        BaseToast baseToast2 = new BaseToast(10);
        baseToast2.toast = Toast.makeText(context2, charSequence, duration);
        return baseToast2;
    }
}
