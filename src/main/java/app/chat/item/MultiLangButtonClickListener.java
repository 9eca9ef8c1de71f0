/*
 * One click listener that serves two uses, chosen by which constructor built it. The button
 * constructor sets kind 0: onClick opens the button's deep link through ARouter with the
 * OfficialTextProvider's context, then reports a "push" button click. The web-view constructor
 * sets kind 1, and any kind other than 0 answers the JS callback with a fixed success JSON,
 * {"err": 0, "data": {}}, together with the stored map. target and payload hold different types in
 * each mode and are cast back in onClick.
 */
package app.chat.item;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam;
import club.dratenia.mgvoice.core.model.im.IMMultiLangButton;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import app.net.TraceReporter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MultiLangButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                // target and payload are cast back to the WeakReference and HashMap stored by the
                // web-view constructor.
                JsCallCommontMethodForSalam.dispatchCallback(
                        (WeakReference) target,
                        "{\"err\": 0,\"data\":{}}",
                        (HashMap) payload
                );
                break;
            case 0: {
                IMMultiLangButton me = (IMMultiLangButton) target;
                // payload holds the OfficialTextProvider from the button constructor; its mContext
                // becomes the navigation context.
                BaseItemProvider host = (OfficialTextProvider) payload;
                ARouter.getInstance();
                Uri uri = Uri.parse(me.getDeepLink());
                ARouter.getInstance().build(uri)
                        .navigation(host.mContext);
                TraceReporter.reportButtonClick(TraceReporter.tabIds.get("push"));
                break;
            }
        }

    }

    public final int kind;

    public final Object target;
    public final Object payload;

    /**
     * Only the weak web-view reference and the map are stored; kind 1 falls through to the default
     * branch.
     */
    public MultiLangButtonClickListener(final JsCallCommontMethodForSalam bean,
                                        final WeakReference webViewRef,
                                        final HashMap map) {
        kind = 1;

        target = webViewRef;
        payload = map;
    }

    /**
     * Kind 0 pairs the button, whose deep link is followed, with the provider that hosts it.
     */
    public MultiLangButtonClickListener(final IMMultiLangButton button, final OfficialTextProvider host) {
        kind = 0;

        target = button;
        payload = host;
    }

}
