/*
 * Image payload for chat with an original entry under big and a thumbnail under small, each
 * holding a URL and a float width and height. When an entry is missing, the getters fall back to
 * an empty URL or a size of 0, so callers need not null-check the entries.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomImageBean {
    /**
     * 原图
     */
    @SerializedName("big")
    public Image image;
    /**
     * 缩略图
     */
    @SerializedName("small")
    public Image thumb;

    @Keep
    public static class Image {
        /**
         * 地址
         */
        public String image;

        public float width;

        public float height;

        public Image(String image, float width, float height) {
            this.image = image;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Sets only the original, and int sizes widen to float, so 640 becomes 640.0f. thumb stays
     * null, so the thumbnail getters return "" and 0.
     */
    public static RoomImageBean createImageChat(String url, int width, int height) {
        RoomImageBean bean = new RoomImageBean();
        bean.image = new Image(url, width, height);
        return bean;
    }

    public String getImageUrl() {
        // Returns the stored URL as is, which can still be null when image exists but its URL was
        // never set.
        return image == null ? "" : image.image;
    }

    public String getThumbUrl() {
        return thumb == null ? "" : thumb.image;
    }


    public float getThumbWidth() {
        return thumb == null ? 0 : thumb.width;
    }

    public float getThumbHeight() {
        return thumb == null ? 0 : thumb.height;
    }

    public float getWidth() {
        return image == null ? 0 : image.width;
    }

    public float getHeight() {
        return image == null ? 0 : image.height;
    }
}
