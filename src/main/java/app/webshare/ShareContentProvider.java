/*
 * Supplies a dialog's share content on demand. It reads the "share_content" parcelable from the
 * dialog's arguments and unwraps it with Parceler into a MultiWebShareInfoBean.
 */
package app.webshare;

import android.os.Bundle;
import android.os.Parcelable;

import club.dratenia.mgvoice.core.model.MultiWebShareInfoBean;
import club.dratenia.mgvoice.core.share.WebShareDialog;

import kotlin.jvm.functions.Function0;

import org.parceler.Parcels;

public final class ShareContentProvider implements Function0<MultiWebShareInfoBean> {

    public final WebShareDialog dialog;

    public ShareContentProvider(WebShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final MultiWebShareInfoBean invoke() {
        Bundle bundle = this.dialog.getArguments();
        // A dialog without arguments gives null, and that null is passed to Parcels.a as is.
        Parcelable shareContent = bundle != null ? bundle.getParcelable("share_content") : null;
        // The cast assumes the wrapped object is a MultiWebShareInfoBean; any other type throws
        // ClassCastException.
        MultiWebShareInfoBean shareInfoBean = (MultiWebShareInfoBean) Parcels.unwrap(shareContent);
        return shareInfoBean;
    }

}
