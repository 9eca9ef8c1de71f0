/*
 * Presenter for the gift view that holds a lazily built dialog helper and offers a static helper
 * for hashing joined strings.
 */
package app.ovo.call;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

import ui.presenter.LifecycleBoundHolder;

import app.net.LocaleUtils;

public final class GiftPresenter extends LifecycleBoundHolder<GiftView> {

    public final kotlin.Lazy lazyPresenter;

    public GiftPresenter(FragmentActivity act, GiftView view) {
        super(act, view);
        lazyPresenter = kotlin.LazyKt.lazy(new LazyFactory(this, 0));
    }

    /**
     * Joins the parts with no separator, MD5-hashes the result and lower-cases the hex text in the
     * English locale, so the output does not vary with the device locale.
     */
    public static String buildHashedKey(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) sb.append(part);
        String hash = EncryptUtils.encryptMD5ToString(sb.toString());
        Locale locale = Locale.ENGLISH;
        return LocaleUtils.toLowerCase(locale, "ENGLISH", hash, locale, "toLowerCase(...)");
    }
}
