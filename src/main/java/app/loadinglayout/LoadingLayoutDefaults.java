/*
 * Default text, image, size and colour settings for a loading layout. They are taken from app
 * resources through the application context in the constructor. An existing shared instance makes
 * construction fail, and each field falls back to its default only while it is still empty or
 * zero.
 */
package app.loadinglayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;

public final class LoadingLayoutDefaults {

    /**
     * Volatile, so a value written by one thread is seen by others checking it before
     * construction.
     */
    public static volatile LoadingLayoutDefaults instance;

    public String emptyText = "";
    public String errorText = "";
    public String networkErrorText = "";
    public String retryText = "";

    @DrawableRes
    public int emptyImageRes;
    @DrawableRes
    public int errorImageRes;
    @DrawableRes
    public int loadingImageRes;
    @DrawableRes
    public int retryBackgroundRes;
    public int titleTextSize;
    public int subtitleTextSize;
    @ColorRes
    public int textColorRes;
    @ColorRes
    public int backgroundColorRes;
    public int imageWidth;
    public int imageHeight;
    @ColorRes
    public int extraBackgroundRes;

    public LoadingLayoutDefaults(@NonNull Context context) {
        // The application context is used for resource lookups, so no Activity context is
        // retained.
        context = context.getApplicationContext();

        // Construction is refused whenever the shared instance is already set.
        if (instance != null) {
            throw new IllegalStateException("the instance is not null");
        }

        // Field initializers run before this body, so every string is empty here and gets its
        // resource default.
        if (TextUtils.isEmpty(this.emptyText)) {
            this.emptyText = context.getResources().getString(R.string.loading_layout_emptystr);
        }
        if (TextUtils.isEmpty(this.errorText)) {
            this.errorText = context.getResources().getString(R.string.save_failed);
        }
        if (TextUtils.isEmpty(this.networkErrorText)) {
            this.networkErrorText = context.getResources().getString(R.string.notice_network_unavailable);
        }
        if (TextUtils.isEmpty(this.retryText)) {
            this.retryText = context.getResources().getString(R.string.retry);
        }

        // Resource ids, sizes and colours use 0 as "unset"; all of them are still 0 here, so each
        // gets its default.
        if (this.emptyImageRes == 0)
            this.emptyImageRes = R.drawable.ic_empty_view_common;
        if (this.loadingImageRes == 0)
            this.loadingImageRes = R.drawable.ic_empty_view_common;
        if (this.errorImageRes == 0)
            this.errorImageRes = R.drawable.ic_empty_view_net_gardanex;
        if (this.retryBackgroundRes == 0)
            this.retryBackgroundRes = R.drawable.selector_btn_back_gray;
        // Both text sizes default to 14, in whatever unit the layout applies.
        if (this.titleTextSize == 0)
            this.titleTextSize = 14;
        if (this.subtitleTextSize == 0)
            this.subtitleTextSize = 14;
        if (this.textColorRes == 0)
            this.textColorRes = R.color.base_text_color_light;
        if (this.backgroundColorRes == 0)
            this.backgroundColorRes = android.R.color.white;
        // MATCH_PARENT is -1, which is nonzero, so a second pass of these checks would keep it.
        if (this.imageWidth == 0)
            this.imageWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (this.imageHeight == 0)
            this.imageHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        if (this.extraBackgroundRes == 0)
            this.extraBackgroundRes = android.R.color.transparent;
    }
}
