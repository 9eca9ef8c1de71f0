/*
 * Holds the metadata for one audio file or track, from path, size and MIME type to title, artist
 * and album, along with playing, checked and background-list flags. getDisplayName builds the
 * shown label through checkTitle. checkTitle falls back to the file name without ".mp3" when the
 * title is empty, or when more than 40% of it is characters outside letters, digits and the listed
 * CJK and punctuation blocks. Fields are package-private so the Parceler wrapper in this package
 * can read and set them directly. Equality and hashing use id alone.
 */
package qsbk.app.voice.audio.scan;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.image.StringFormatter;

import org.parceler.Parcel;

@Parcel
@Keep
public class AudioBean {
    private static final String TAG = "music";
    public static final String MIME_TYPE_M4A = "audio/mp4";
    public static final String MIME_TYPE_MP4 = "video/mp4";
    /**
     * MIME strings for M4A audio, MP4 video and MP3 content.
     */
    public static final String MIME_TYPE_MP3 = "audio/mpeg";

    @Keep
    public enum Type {
        LOCAL, ONLINE;
    }

    /**
     * This is the only key for equals and hashCode, so it must be non-null before a bean is
     * compared or put in a hash set or map.
     */
    String id;
    String path;
    String fileName;
    String mimeType;
    long fileSize;
    String title;
    String artist;
    String album;
    long albumId;
    long duration;
    String coverPath;
    Type type;
    boolean isPlaying = false;
    boolean isChecked = false;
    public boolean isInBgMusicList = false;

    /**
     * Counts characters left after whitespace and punctuation are stripped, and rejects the title
     * when count / length is above 0.4. Example: "♪♪♪ab" has three symbols outside the allowed
     * blocks, 3 / 5 = 0.6, so the file name is used.
     */
    private String checkTitle() {
        if (StringFormatter.isEmpty(getTitle())) {
            return getFilenameWithoutSuffix();
        }

        //非法字符过滤
        String illegalStr = "\\s*|t*|r*|n*";
        String subTitle = getTitle();
        Pattern pattern = Pattern.compile(illegalStr);
        Matcher matcher = pattern.matcher(subTitle);
        subTitle = matcher.replaceAll("");
        //特影符号过滤
        String regEx = "\\p{P}";
        subTitle = subTitle.replaceAll(regEx, "").trim();
        float count = 0;
        char[] chars = subTitle.toCharArray();
        int length = chars.length;
        char c;

        // isLetterOrDigit already accepts Latin letters, digits and CJK ideographs, so the block
        // test only decides for other characters such as symbols.
        for (int i = 0; i < length; i++) {
            c = chars[i];

            if (Character.isLetterOrDigit(c)){
                continue;
            }
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
            if (ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    && ub != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    && ub != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    && ub != Character.UnicodeBlock.GENERAL_PUNCTUATION
                    && ub != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    && ub != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                count++;
            }
        }

        //抽取字符如果不是汉字则赋值文件名
        if (count / length > 0.4) {
            return getFilenameWithoutSuffix();
        }
        if (getTitle().length() > 1){
            // A leading dot is cut from the stored title itself, so this call changes the bean; a
            // lone "." is left as it is.
            if (getTitle().startsWith(".")){
                this.title = getTitle().substring(1, getTitle().length());
            }
        }
        // The stripped copy only feeds the ratio test; the stored title is what gets returned.
        return getTitle();
    }

    public static String[] filter() {
        // These are the names of the three boolean status fields, in a new array on each call.
        String[] filter = new String[]{"isPlaying", "isChecked", "isInBgMusicList"};
        return filter;
    }

    public void clearStatus() {
        this.isPlaying = false;
        this.isChecked = false;
    }

    /**
     * Resets playing and checked on the given beans themselves but leaves isInBgMusicList alone.
     * The returned list is new and holds the same instances, and a null list gives an empty one.
     */
    public static List<AudioBean> clearStatus(List<AudioBean> musicList) {
        List<AudioBean> bgList = new ArrayList<>();
        if (musicList != null) {
            for (AudioBean bean : musicList) {
                bean.clearStatus();
                bgList.add(bean);
            }
        }
        return bgList;
    }

    private String getFilenameWithoutSuffix() {
        String name = getFileName();
        // Cuts at the first ".mp3", so "song.mp3" becomes "song"; other extensions are kept.
        if (name.endsWith(".mp3")) {
            name = name.substring(0, name.indexOf(".mp3"));
        }
        return name;
    }

    public String getAlbum() {
        return album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getArtist() {
        // A null or empty artist becomes "", so the display name ends with the dash rather than
        // with "null".
        if (TextUtils.isEmpty(artist)) {
            return "";
        }
        return artist;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDisplayName() {
        // The title part comes from checkTitle and is joined to the artist by an em dash.
        return checkTitle() + "—" + getArtist();
    }

    public long getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns false for a null or empty path; otherwise it reports whether a file exists at that
     * path now.
     */
    public boolean isAvailable() {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two AudioBean objects with equal ids are equal, whatever their other fields hold.
        if (obj instanceof AudioBean) {
            AudioBean localMusic = (AudioBean) obj;
            return id.equals(localMusic.getId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder infoBuilder = new StringBuilder();

        infoBuilder.append(fileName);
        infoBuilder.append(",");
        infoBuilder.append(path);
        infoBuilder.append(",");
        infoBuilder.append(duration);
        infoBuilder.append(",");
        infoBuilder.append(fileSize);
        infoBuilder.append("，");
        infoBuilder.append(mimeType);
        infoBuilder.append("，");
        infoBuilder.append(isPlaying);
        infoBuilder.append("，");
        infoBuilder.append(isChecked);

        return infoBuilder.toString();
    }
}
