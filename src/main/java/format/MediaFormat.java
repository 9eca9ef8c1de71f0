package format;

/**
 * How a picked image is shown. The preview pages switch on the ordinal: 1 is a long image, 4 and 6
 * are too large for one bitmap and go to the tiled viewer, the rest are plain images.
 */
public enum MediaFormat {
    IMAGE,
    IMAGE_LONG,
    GIF,
    GIF_LONG,
    IMAGE_LARGE,
    GIF_LARGE,
    IMAGE_LONG_LARGE;

    /** Longer than three times its width (or the reverse). */
    public static final float LONG_RATIO = 3f;
    /** Larger than a texture can hold. */
    public static final int LARGE_SIDE = 4096;

    public static MediaFormat of(String mimeType, int width, int height) {
        boolean gif = mimeType != null && mimeType.endsWith("gif");
        boolean large = width > LARGE_SIDE || height > LARGE_SIDE;
        boolean longImage = width > 0 && height > 0
                && (height > width * LONG_RATIO || width > height * LONG_RATIO);
        if (gif) {
            return large ? GIF_LARGE : longImage ? GIF_LONG : GIF;
        }
        if (large) {
            return longImage ? IMAGE_LONG_LARGE : IMAGE_LARGE;
        }
        return longImage ? IMAGE_LONG : IMAGE;
    }
}
