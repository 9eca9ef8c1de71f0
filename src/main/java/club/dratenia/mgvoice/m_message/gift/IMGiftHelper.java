/*
 * Handles the failure side of sending a gift in an IM chat. The caller passes the error, panel
 * category, error code, message and gift bean to handleSendGiftError. It chooses, per code, among
 * a toast, a gift reload for the "im" scene, HTTP error handling, a recharge dialog and stat
 * events. The context is held softly and checked again on each use, and the disposable set lasts
 * until the observed owner is destroyed.
 */
package club.dratenia.mgvoice.m_message.gift;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.t_2;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;

import gift.GiftSender;
import gift.SceneFactory;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;

import stat.StatHelper;

import utils.AppUtils;

/**
 * Turns IM gift-send error codes into toasts, recharge prompts and stat events. As a lifecycle
 * observer, its only lifecycle work is calling disposer.dispose() on destroy.
 */
public final class IMGiftHelper implements DefaultLifecycleObserver {
    /**
     * Held softly so the helper does not keep the context alive. get() may return null, and UI
     * work is done only when it returns a FragmentActivity.
     */
    public final SoftReference<Context> contextRef;
    /**
     * Nothing in this class adds to it, and once it is disposed on destroy, RxJava disposes
     * anything added later right away.
     */
    public final CompositeDisposable disposer;

    public IMGiftHelper(SoftReference<Context> contextRef) {
        super();
        this.contextRef = contextRef;
        disposer = new CompositeDisposable();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * Ends the disposable set when the observed owner is destroyed.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        disposer.dispose();
    }

    /**
     * A null bean gets only the message toast, whatever the code, and code -26 with a bean does
     * nothing at all. All other codes go to the switch, where -21 and -8 act the same and unlisted
     * codes fall back to the toast.
     */
    public final void handleSendGiftError(Throwable error, GiftCategoryItem category, int errorCode,
                                          String errMsg, GiftResBean bean) {
        // Stat keys for the gift ID and the range; the range value is always "single" here.
        String str = "torririx_giftId_var";
        String str2 = "torririx_giftRange_var";

        if (bean == null) {
            AppUtils.showToast(errMsg);
        } else if (errorCode != -26) {
            String str3 = "single";
            HashMap<String, Object> hashMap;

            switch (errorCode) {
                case -21:
                    AppUtils.showToast(errMsg);
                    // Reloads the "im" scene's gift data after showing the message.
                    GiftSender.Holder.reload(SceneFactory.create("im"), false, 1, null);
                    return;
                case -18:
                    // HTTP error handling runs only for a CustomHttpException with a live
                    // FragmentActivity, but the stat below is recorded either way. category must
                    // be non-null on this path, since its name goes into the event.
                    if (error instanceof CustomHttpException) {
                        Context context = this.contextRef.get();
                        FragmentActivity activity = null;
                        if (context instanceof FragmentActivity) {
                            activity = (FragmentActivity) context;
                        }
                        if (activity != null) {
                            ((CustomHttpException) error).handleError(activity, null);
                        }
                    }
                    long id = bean.getId();

                    hashMap = new HashMap<>();
                    hashMap.put(str, String.valueOf(id));
                    hashMap.put(str2, str3);
                    StatHelper.newEvent(hashMap, "torririx_pannelName_var", category.getCategoryName(), "torririx_operateResult_var", "noBean").statEvent("torririx_clickSendGiftBt", hashMap);
                    return;
                case -14:
                    // Records the "lessNum" result under the same keys, with no toast or dialog.
                    long id2 = bean.getId();
                    hashMap = new HashMap<>();
                    hashMap.put(str, String.valueOf(id2));
                    hashMap.put(str2, str3);
                    t_2.b(hashMap, "torririx_operateResult_var", "lessNum", "torririx_clickSendGiftBt", hashMap);
                    return;
                case -8:
                    AppUtils.showToast(errMsg);
                    GiftSender.Holder.reload(SceneFactory.create("im"), false, 1, null);
                    return;
                case -6:
                    // Shows the recharge dialog only if the context is still a FragmentActivity,
                    // then always records "noCoin". For a bean with ID 42, the ID key maps to "42"
                    // and the range key maps to "single".
                    Context context2 = this.contextRef.get();
                    FragmentActivity activity2 = null;
                    if (context2 instanceof FragmentActivity) {
                        activity2 = (FragmentActivity) context2;
                    }
                    if (activity2 != null) {
                        RechargeConfirmDialog.INSTANCE.create("imSendZenleVex").show(activity2);
                    }
                    long id3 = bean.getId();
                    HashMap<String, Object> hashMap2 = new HashMap<>();
                    hashMap2.put(str, String.valueOf(id3));
                    hashMap2.put(str2, str3);
                    t_2.b(hashMap2, "torririx_operateResult_var", "noCoin", "torririx_clickSendGiftBt", hashMap2);
                    return;
                // Any other code, including ones not listed above, only shows the message.
                default:
                    AppUtils.showToast(errMsg);
                    return;
            }
        }
    }
}
