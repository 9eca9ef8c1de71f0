/*
 * A vertical key/value row that inflates its own layout and shows the value either as text or as
 * an image loaded from a source string. Setters return the view, so calls chain, for example
 * setKey then setTextValue. Child views are found through an id-to-view cache that lasts as long
 * as the view. setTextValue hides the image and loadImage hides the text, but setTextValue never
 * makes the text visible again, so after loadImage the text stays hidden.
 */
package club.dratenia.mgvoice.m_userhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import gen.app.base.lib.image.ImageLoader;
import gen.app.base.lib.image.request.ImageRequest;
import club.dratenia.mgvoice.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import m0.z.t;

public final class ItemInfoView extends LinearLayout {
    /**
     * Created on first lookup and never cleared. The children it holds are inflated once, in
     * initView.
     */
    public HashMap _$_findViewCache;

    public ItemInfoView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    public ItemInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    public ItemInfoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    /**
     * Every constructor calls this, so the layout is already inflated into this view before any
     * setter runs. Orientation 1 is LinearLayout.VERTICAL.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_user_info_view_layout, this);
        setOrientation(1);
        TextView textView = (TextView) findCachedView(R.id.item_view_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "item_view_value");
        t.a(textView);
    }

    public final ItemInfoView loadImage(String str, Integer num) {
        TextView textView = (TextView) findCachedView(R.id.item_view_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "item_view_value");
        textView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        ImageView imageView = (BaseImageView) findCachedView(R.id.item_view_image_value);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "item_view_image_value");
        imageView.setVisibility(View.VISIBLE);
        // A null source still leaves the image shown and the text hidden, but it starts no load.
        if (str != null) {
            ImageRequest.RequestBuilder a2 = ImageLoader.create((BaseImageView) findCachedView(R.id.item_view_image_value), str);
            Intrinsics.checkExpressionValueIsNotNull(a2, "ImageLoaderManager.creat…tem_view_image_value, it)");
            a2.enabled = true;
            // A null num leaves the builder's option as it was created.
            if (num != null) {
                a2.option = num.intValue();
            }
            a2.load();
        }
        return this;
    }

    public final ItemInfoView setKey(String str) {
        Intrinsics.checkParameterIsNotNull(str, "keyName");
        TextView textView = (TextView) findCachedView(R.id.item_view_key);
        Intrinsics.checkExpressionValueIsNotNull(textView, "item_view_key");
        textView.setText(str);
        return this;
    }

    public final ItemInfoView setTextValue(String str) {
        ImageView imageView = (BaseImageView) findCachedView(R.id.item_view_image_value);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "item_view_image_value");
        imageView.setVisibility(View.GONE);
        TextView textView = (TextView) findCachedView(R.id.item_view_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "item_view_value");
        textView.setText(str);
        return this;
    }

    /**
     * This still returns the stored text while the text view is hidden after loadImage.
     */
    public final String getTextValue() {
        TextView textView = (TextView) findCachedView(R.id.item_view_value);
        Intrinsics.checkExpressionValueIsNotNull(textView, "item_view_value");
        return textView.getText().toString();
    }

    /**
     * Unlike the dialog's lookup, this searches this view itself, so it works as soon as the
     * layout is inflated. An id with no match is stored as null and searched again on every call.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
