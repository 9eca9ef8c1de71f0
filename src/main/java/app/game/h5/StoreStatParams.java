/*
 * Builds ordered statistics parameter maps for a goods item, and also implements WebViewCallback
 * with handlers that take no action. Both builders put the target user id first, then the goods
 * id, then the goods name. They use a LinkedHashMap, so iteration follows insertion order.
 */
package app.game.h5;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.webview.WebViewCallback;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class StoreStatParams implements WebViewCallback {
    public static final LinkedHashMap buildGoodsDetailParams(StoreGoodsDetail detail, String targetUserId) {
        // The goods id becomes text through String.valueOf, and the category title serves as the
        // goods name without a null check.
        LinkedHashMap linkedMapOf = MapsKt.linkedMapOf(new Pair<>("torririx_beUserId_var", targetUserId), new Pair<>("torririx_goodsId_var", String.valueOf(detail.getGoodsId())), new Pair<>("torririx_goodsName_var", detail.getCategoryTitle()));
        return linkedMapOf;
    }

    public static final String boolToYesNo(boolean $this$boolToYesNo) {
        // true gives "Y" and false gives "N".
        return $this$boolToYesNo ? "Y" : "N";
    }

    public static final LinkedHashMap buildAskGoodParams(IMAskGoodInfo info, String targetUserId) {
        // Four entries: three String values and an Integer coin count.
        Pair[] pair2Arr = new Pair[4];
        pair2Arr[0] = new Pair<>("torririx_beUserId_var", targetUserId);
        pair2Arr[1] = new Pair<>("torririx_goodsId_var", String.valueOf(info.getGoodsId()));
        String goodsTitle = info.getGoodsTitle();
        // A missing title becomes an empty string, so the name entry is never null.
        if (goodsTitle == null) {
            goodsTitle = "";
        }
        pair2Arr[2] = new Pair<>("torririx_goodsName_var", goodsTitle);
        String goodsPrice = info.getGoodsPrice();
        Double price;
        int coinNum;
        // an unparsable or missing price counts as zero coins
        if (goodsPrice != null && (price = StringsKt.toDoubleOrNull(goodsPrice)) != null) {
            // The cast truncates toward zero and clamps: "12.9" gives 12, "-3.7" gives -3, "1e10"
            // gives 2147483647 and "NaN" gives 0.
            coinNum = (int) price.doubleValue();
        } else {
            coinNum = 0;
        }
        pair2Arr[3] = new Pair<>("torririx_coinNum_var", Integer.valueOf(coinNum));
        LinkedHashMap linkedMapOf = MapsKt.linkedMapOf(pair2Arr);
        return linkedMapOf;
    }

    @Override
    public void onSslError(SslError error) {}

    @Override
    public void onHttpError(WebResourceResponse response) {}

    @Override
    public void onPageUrl(String url) {}

    @Override
    public void onProgress(int progress) {}

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // No replacement response is supplied for any request.
        return null;
    }

    @Override
    public void onResourceError(WebResourceError error) {}

    @Override
    public boolean shouldOverrideUrl(String url) {
        // Never claims a URL, whatever it is.
        return false;
    }
}
