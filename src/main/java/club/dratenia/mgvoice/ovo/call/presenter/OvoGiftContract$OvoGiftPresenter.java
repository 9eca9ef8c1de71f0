/*
 * Presenter for an OvoGiftView that lazily creates an OvoGiftHelper bound to the host activity and
 * offers an MD5-based digest of joined strings. The helper is built on the first read of
 * giftHelper.getValue(). It wraps the activity in a SoftReference and is added as an observer of
 * the activity's lifecycle, so its onDestroy clears its pending tasks when the activity is
 * destroyed.
 */
package club.dratenia.mgvoice.ovo.call.presenter;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.core.mvp.BasePresenter;
import club.dratenia.mgvoice.ovo.gift.OvoGiftHelper;

import kotlin.jvm.functions.Function0;

import giftview.OvoGiftView;

import java.lang.ref.SoftReference;
import java.util.Locale;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class OvoGiftContract$OvoGiftPresenter extends BasePresenter<OvoGiftView> {
    public final Lazy<OvoGiftHelper> giftHelper;

    public OvoGiftContract$OvoGiftPresenter(FragmentActivity activity, OvoGiftView ovoGiftView) {
        super(activity, ovoGiftView);
        Intrinsics.checkNotNullParameter(ovoGiftView, "view");
        // Builds the gift helper on first use and registers it with the activity's lifecycle
        final class GiftHelperFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ComponentActivity hostActivity = (FragmentActivity) OvoGiftContract$OvoGiftPresenter.this.activity;
                OvoGiftHelper helper = new OvoGiftHelper(new SoftReference<>(hostActivity));
                if (!(hostActivity instanceof LifecycleOwner)) {
                    hostActivity = null;
                }
                if (hostActivity != null) {
                    Lifecycle lifecycle = hostActivity.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(helper);
                    }
                }
                return helper;
            }

            GiftHelperFactory() {
                super(0);
            }
        }
        // LazyKt.lazy with no mode argument is synchronized, so concurrent first reads still build
        // and register only one helper.
        this.giftHelper = (Lazy<OvoGiftHelper>) LazyKt.lazy(new GiftHelperFactory());
    }

    /**
     * Concatenates the parts in order with no separator, so ("ab","c") and ("a","bc") yield the
     * same digest. The MD5 hex string is then lowercased with Locale.ENGLISH so the default locale
     * cannot alter the letters.
     */
    public final String digestLower(String... strArr) {
        StringBuilder sb = new StringBuilder();
        for (String str : strArr) {
            sb.append(str);
        }
        String b = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(sb.toString());
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        String lowerCase = b.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
