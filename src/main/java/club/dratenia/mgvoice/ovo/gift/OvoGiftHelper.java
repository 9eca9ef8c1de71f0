/*
 * Lifecycle-bound helper that turns gift-request failures into user feedback. It holds the host
 * context through a SoftReference and keeps a TaskGroup that is cleared when the observed owner is
 * destroyed. handleError branches on the numeric code to show a toast, start the "ovo" source
 * handling, open a recharge dialog or show a CustomHttpException's own error UI.
 */
package club.dratenia.mgvoice.ovo.gift;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog;

import java.lang.ref.SoftReference;

import kotlin.jvm.internal.Intrinsics;

import source.SourceHandler;
import source.SourceTag;

import tasks.TaskGroup;

import toast.Toasts;

public final class OvoGiftHelper implements DefaultLifecycleObserver {
    /**
     * Soft reference, so get() can return null once memory is reclaimed; every dialog path then
     * does nothing because the instanceof check fails.
     */
    public final SoftReference<Context> contextRef;
    public final TaskGroup tasks;

    public OvoGiftHelper(SoftReference<Context> softReference) {
        this.contextRef = softReference;
        this.tasks = new TaskGroup();
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.tasks.clear();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    public final void handleError(Throwable error, int code, String errMsg) {
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        // Codes -26 and -14 end with no feedback; -21 and -8 both toast errMsg and then call
        // SourceHandler with the "ovo" tag.
        if (code != -26) {
            FragmentActivity fragmentActivity = null;
            if (code != -21) {
                if (code != -18) {
                    if (code != -14) {
                        if (code != -8) {
                            if (code != -6) {
                                // Any code not matched above, for example -1, only shows errMsg as
                                // a toast.
                                Toasts.show(errMsg);
                                return;
                            }
                            // Code -6 opens a RechargeConfirmDialog tagged "1v1PayGuide", but only
                            // when the context is still present and is a FragmentActivity.
                            Context context2 = this.contextRef.get();
                            if (context2 instanceof FragmentActivity) {
                                fragmentActivity = (FragmentActivity) context2;
                            }
                            if (fragmentActivity != null) {
                                RechargeConfirmDialog.Companion.newInstance("1v1PayGuide").show(fragmentActivity);
                            }
                            return;
                        }
                        Toasts.show(errMsg);
                        SourceHandler.INSTANCE.handle(SourceTag.of("ovo"), false, 1, null);
                    }
                    return;
                } else if (error instanceof CustomHttpException) {
                    Context context3 = this.contextRef.get();
                    if (context3 instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) context3;
                    }
                    if (fragmentActivity != null) {
                        CustomHttpException.showError((CustomHttpException) error, fragmentActivity, (String) null, 2, (Object) null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            Toasts.show(errMsg);
            SourceHandler.INSTANCE.handle(SourceTag.of("ovo"), false, 1, null);
        }
    }
}
