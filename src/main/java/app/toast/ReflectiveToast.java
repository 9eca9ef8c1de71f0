/*
 * Shows a Toast by reaching its internal mTN object through reflection, setting that object's next
 * view to the toast's view and calling its show method directly. The field and method lookups run
 * once and are cached after they succeed. After each show, hideTask is posted to cancel the toast
 * once a delay matching its duration has passed.
 */
package app.toast;

import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectiveToast extends BaseToast {
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this toast, so
     * hideTask runs on that thread.
     */
    public final Handler handler = new Handler();
    public final Runnable hideTask = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };
    public Object tnObject = null;
    public Method showMethod = null;
    /**
     * Becomes true only after both reflective lookups succeed; a failed lookup leaves it false so
     * the next show tries again.
     */
    public boolean initialized = false;

    public ReflectiveToast() {
        super(10);
    }

    @Override // app.toast.BaseToast
    public void show() {
        try {
            if (!initialized) {
                // obtain the Toast's inner mTN object
                Field mTNField = Toast.class.getDeclaredField("mTN");
                mTNField.setAccessible(true);
                tnObject = mTNField.get(toast);

                // obtain its show method
                showMethod = tnObject.getClass().getDeclaredMethod("show");
                initialized = true;
            }
            if (tnObject == null) {
                return;
            }
            // mNextView is looked up on every call and set to the toast's current view before show
            // runs.
            Field declaredField2 = tnObject.getClass().getDeclaredField("mNextView");
            declaredField2.setAccessible(true);

            declaredField2.set(tnObject, toast.getView());
            if (showMethod != null) {
                // invoke method
                showMethod.invoke(tnObject);
            }
            // cancel after the short or long toast duration
            handler.postDelayed(hideTask,
                    toast.getDuration() == 0 ? 2000 : 3500);
        } catch (Throwable th) {
            // Any reflection failure is printed and swallowed, so show returns without displaying
            // the toast or scheduling a cancel.
            th.printStackTrace();
        }
    }
}
