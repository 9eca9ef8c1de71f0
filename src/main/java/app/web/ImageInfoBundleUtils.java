/*
 * Reads the ImageInfo list stored under the "paths" key of a Bundle, using the class-typed
 * getParcelableArrayList overload.
 */
package app.web;

import android.os.Bundle;

import club.dratenia.mgvoice.core.media.ImageInfo;

import java.util.ArrayList;

public final class ImageInfoBundleUtils {
    public static ArrayList<ImageInfo> getImageInfoList(Bundle bundle) {
        return bundle.getParcelableArrayList("paths", ImageInfo.class);
    }
}
