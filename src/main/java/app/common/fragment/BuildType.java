/*
 * Turns the stored version string into a build type: 1 for debug, 2 for preview, 0 for release,
 * empty or anything else.
 */
package app.common.fragment;

import app.image.StringFormatter;

import app.common.context.AppContextHolder;

public final class BuildType {
    static {
        // Resolves the API base URL as soon as this class is loaded.
        String baseUrl = AppConstants.ApiUrls.baseUrl;
    }

    public static int getBuildType() {
        String str = AppContextHolder.version;
        if (StringFormatter.isEmpty(str)) {
            return 0;
        }
        // Checked first, so a version naming both release and debug yields 0.
        if (str.contains("release")) {
            return 0;
        }
        if (str.contains("preview")) {
            return 2;
        }
        if (str.contains("debug")) {
            return 1;
        }
        return 0;
    }
}
