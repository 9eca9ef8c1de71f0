/*
 * Refills the preview activity's shared image list from a media cursor. It then refreshes the
 * pager and returns it to the image that was showing.
 */
package app.imagepicker;

import android.database.Cursor;

import app.gallery.MediaLoaderCallbacks;

import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

import java.util.ArrayList;

/**
 * 媒体库加载监听器
 */
public final class CursorLoadListener implements MediaLoaderCallbacks.MediaCallback {

    public final ImagePreviewActivity activity;

    public CursorLoadListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaLoaded(Cursor cursor) {
        ArrayList<ImageInfo> images = this.activity.images;

        images.clear();
        // An exception while reading ends the loop but keeps the rows already read, and the cursor
        // is still closed afterwards.
        try {
            while (cursor.moveToNext()) {
                ImageInfo item = ImageInfo.valueOf(cursor);
                if (item != null && item.id != Integer.MIN_VALUE) {
                    images.add(item);
                }
            }
        } catch (Throwable e) {
        }

        // 关闭媒体库连接
        cursor.close();

        // 更新图片列表
        this.activity.pagerAdapter.notifyDataSetChanged();

        // 如果当前图片不为空，就定位到这张图片
        if (this.activity.currentImage != null) {
            // indexOf matches by ImageInfo.equals; if the current image is no longer in the list
            // it yields -1, and that value is stored and passed on.
            int currentIndex = images.indexOf(this.activity.currentImage);
            this.activity.currentIndex = currentIndex;
            this.activity.viewPager.setCurrentItem(currentIndex, false);
        }
    }

}
