/*
 * Scans the device's MediaStore for local audio and video, builds an AudioBean for each accepted
 * row, and hands the combined list to a MusicScanCallback. scanMedias runs both queries one after
 * the other on Dispatchers.IO. It then invokes the callback on the caller's coroutine context,
 * with audio items first and video items after. In both passes, rows whose file no longer exists
 * on disk are skipped.
 */
package app.volume

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qsbk.app.voice.audio.scan.AudioBean
import qsbk.app.voice.audio.scan.ScanConfig
import qsbk.app.voice.audio.scan.ScanFilter

class ScanMediasCoroutine(val callback: MusicScanCallback, private val context: Context) {

    suspend fun scanMedias() {

        // Audio rows must lie between ScanConfig.minFileSize and an upper bound of 52428800 bytes,
        // last at least ScanConfig.minDuration, and be audio/mpeg or audio/mp4. Results come
        // sorted by TITLE_KEY. This block has no catch, so a query or column failure here
        // propagates out of scanMedias.
        val localMusic = withContext(Dispatchers.IO) {
            ScanConfig.getInstance()
            val ret = arrayListOf<AudioBean>()
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                "${MediaStore.Audio.Media.SIZE} >= ? AND ${MediaStore.Audio.Media.DURATION} >= ? AND ${MediaStore.Audio.Media.SIZE} <= ? AND ${MediaStore.Audio.Media.MIME_TYPE} IN (?, ?) ",
                arrayOf(ScanConfig.minFileSize.toString(), ScanConfig.minDuration.toString(), 52428800L.toString(), "audio/mpeg", "audio/mp4"),
                MediaStore.Audio.Media.TITLE_KEY)
            // use closes the cursor when the block ends, even on an exception. A null cursor
            // yields an empty audio list.
            cursor?.use {
                while (it.moveToNext()) {
                    // A row is kept when IS_MUSIC is non-zero, or when the ro.build.display.id
                    // system property contains fly in any letter case. That property is read by
                    // reflection on every row. A failed read prints its trace and yields null,
                    // which leaves IS_MUSIC alone to decide.
                    val is_music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC))
                    val value: String? = try {
                        val clazz = Class.forName("android.os.SystemProperties")
                        clazz.getDeclaredMethod("get", String::class.java).invoke(clazz, "ro.build.display.id") as String?
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    if ((!TextUtils.isEmpty(value) && value!!.lowercase().contains("fly")) || is_music != 0) {

                        val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))//获取歌曲的id
                        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))//获取歌曲的名字
                        val artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))//获取歌曲艺术家
                        val album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))//专辑
                        val album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                        val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))//时常
                        val data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))//路径
                        val display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                        val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                        val mime_type = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE))
                        // Rows whose DATA path does not point to an existing file are dropped.
                        val file = File(data)
                        if (file.exists()) {
                            val localAudio = AudioBean().apply {
                                this.setId(id.toString())
                                this.setType(AudioBean.Type.LOCAL)
                                this.setTitle(title)
                                this.setArtist(artist)
                                this.setAlbum(album)
                                this.setAlbumId(album_id)
                                this.setDuration(duration)
                                this.setPath(data)
                                this.setFileName(display_name)
                                this.setFileSize(size)
                                this.setMimeType(mime_type)
                            }
                            ret.add(localAudio)
                        }
                    }
                }
                it.close()
            }
            ret
        }

        // ScanFilter.filterValues must supply the four selection arguments in placeholder order:
        // minimum size, minimum duration, maximum size and one MIME type. Any exception, such as a
        // missing column in getColumnIndexOrThrow, is printed, and the items added before it are
        // still returned. The finally block closes the cursor in every case.
        val videos = withContext(Dispatchers.IO) {
            ScanFilter.getInstance()
            val ret = arrayListOf<AudioBean>()
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "${MediaStore.Video.Media.SIZE} >= ? AND ${MediaStore.Video.Media.DURATION} >= ? AND ${MediaStore.Video.Media.SIZE} <= ? AND ${MediaStore.Video.Media.MIME_TYPE} = ? ",
                    ScanFilter.filterValues, MediaStore.Audio.Media.TITLE)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val itemPath: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val itemFile = File(itemPath)
                        if (!itemFile.exists()) continue
                        val itemId: Int = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val itemName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                        val itemDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        val itemRes = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        val itemSize: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val itemDuration: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        val itemDataModify: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                        val itemMimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                        val itemArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))//艺术家
                        val itemAlbum = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))//专辑
                        // Video beans are marked LOCAL like the audio ones, but they carry no
                        // album id.
                        val audio = AudioBean()
                        audio.setId(itemId.toString())
                        audio.setPath(itemPath)
                        audio.setType(AudioBean.Type.LOCAL)
                        audio.setTitle(itemName)
                        audio.setFileName(itemDisplayName)
                        audio.setFileSize(itemSize)
                        audio.setDuration(itemDuration)
                        audio.setMimeType(itemMimeType)
                        audio.setArtist(itemArtist)
                        audio.setAlbum(itemAlbum)
                        ret.add(audio)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            ret
        }

        // Audio results come before video results, with no duplicate removal between the two
        // passes. MusicScanCallback then hides the loading view, shows this list, and moves saved
        // songs whose id appears in it to the front of the play list.
        val music = localMusic + videos
        callback.invoke(music)
    }

}
