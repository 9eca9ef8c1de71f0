/*
 * Callback that receives a WebView file-chooser ValueCallback and stores it on the
 * WebViewFragment. It then opens ImagesPickerActivity for a result, with request code 126.
 */
package app.web;

import android.app.Activity;
import android.webkit.ValueCallback;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;
import club.dratenia.mgvoice.core.web.WebViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickerCallback implements Function1 {
    public final WebViewFragment fragment;

    public ImagePickerCallback(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueCallback valueCallback = (ValueCallback) obj;
        WebViewFragment webViewFragment = this.fragment;
        webViewFragment.setFilePathCallback(valueCallback);
        Activity activity = webViewFragment.getActivity();
        // getActivity is used without a null check, so the fragment must be attached when this
        // runs. The arguments 9, 15 and false go to createIntent unchanged.
        activity.startActivityForResult(ImagesPickerActivity.createIntent(activity, 9, 15, false), 126);
        return Unit.INSTANCE;
    }
}
