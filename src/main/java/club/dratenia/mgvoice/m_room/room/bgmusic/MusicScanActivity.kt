/*
 * Shows audio files found on the device and lets the user add them to background music or delete
 * them. On start it parses scan results saved as JSON in a key-value store; if there are none, it
 * requests audio read permission and hands the result to a scan callback. Every list passes
 * through showMusicList, which flags songs already in the background music list and then creates
 * or refills the adapter. After a delete is confirmed, the row is either removed and the remaining
 * list is saved again on an IO thread, or storage permissions are requested and the file deletion
 * goes to DeleteMusicCallback. onDestroy takes apart the shared MusicPlayer singleton and clears
 * it.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic

import android.Manifest
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.volume.BackClickListener
import app.volume.BackgroundMusicManager
import app.volume.DeleteMusicCallback
import permission.ListResultForwarder
import app.volume.MusicItemClickListener
import app.volume.MusicItemLongClickListener
import app.volume.SaveScanResultTask
import app.volume.VolumeKeyActivity
import permission.ScanCallback
import app.chat.helper.ClickListener
import app.chat.helper.RoomActionClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.RoomActivityMusicScanBinding
import club.dratenia.mgvoice.m_room.room.bgmusic.adapter.MusicScanAdapter
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.MusicDeleteConfirmDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import eventbus.EventBus
import family.setting.jobs.FamilyActionCallback
import app.common.context.JsonUtils
import app.permission.rx.RxPermissionsHelper
import player.MusicPlayer
import qsbk.app.voice.audio.scan.AudioBean
import com.uber.autodispose.AutoDispose
import io.reactivex.schedulers.Schedulers
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import storage.KeyValueStore
import java.lang.ref.Reference

/**
 * 扫描本地音乐文件的界面
 */
@Route(path = "/room/music_scan")
class MusicScanActivity: VolumeKeyActivity(){
    /**
     * Created by the first showMusicList call and reused after that, so the item listeners are
     * attached only once.
     */
    private var adapter: MusicScanAdapter? = null
    @JvmField var binding: RoomActivityMusicScanBinding?=null
    @JvmField var deleteConfirmDialog: MusicDeleteConfirmDialog? = null

    /** A scan is running (set by the permission callback that starts it); the loading shows meanwhile. */
    var scanning = false
        set(value) {
            field = value
            // Every assignment goes through setLoadingVisible, so setting true again restarts the
            // loading animation.
            setLoadingVisible(value)
        }
    
    companion object {
        const val DEFAULT_INDEX = 0
        const val INIT_FLAG = 0

        /**
         * 列表非空时提交保存扫描结果的任务
         */
        @JvmStatic
        fun postScannedMusic(beanList: List<AudioBean>?) {
            // Null or empty lists schedule nothing, so removing the last row does not submit a
            // save.
            if (beanList.isNullOrEmpty()) {
                return
            }
            val task = SaveScanResultTask(beanList)
            // The task runs on the RxJava IO scheduler, off the main thread. The returned
            // Disposable is dropped, so a submitted save cannot be cancelled from here.
            Schedulers.io().scheduleDirect(task)

        }
    }

    fun showMusicList(audioList: List<AudioBean>) {
        //插入列表前先查询列表中是否已经有这些歌曲
        val bgMusicList = BackgroundMusicManager.musicList
        // Matching uses AudioBean equality through contains. The flag is set on the same bean
        // objects that are then handed to the adapter, so rows show their membership without a
        // copy.
        for (audioBean in audioList) {
            if (bgMusicList.contains(audioBean)) {
                audioBean.isInBgMusicList = true
            }
        }
        // A local copy of the nullable field lets Kotlin smart-cast it after the null check.
        var adapter = this.adapter
        if (adapter == null) {
            adapter = MusicScanAdapter(R.layout.room_item_music_scan, audioList)
            this.adapter = adapter

            adapter.scanHost = ListResultForwarder(this)
            adapter.setOnItemClickListener(MusicItemClickListener())
            adapter.setOnItemLongClickListener(MusicItemLongClickListener(this))
            binding?.rvMusicScan?.adapter = adapter
        } else {
            // Replaces the rows but keeps the listeners and the scan host set when the adapter was
            // created.
            adapter.setNewData(audioList)
        }
    }

    /**
     * Keeps the row position and file path captured when the dialog was built. The position must
     * still point at the same row when the answer arrives.
     */
    class DeleteConfirmListener(
        private var adapter: BaseQuickAdapter<*, *>?,
        private var activity: MusicScanActivity,
        private var audio: AudioBean,
        private var position: Int,
        private var filePath: String) :
        MusicDeleteConfirmDialog.DeleteConfirmListener {
        /**
         * Does nothing unless the adapter is a MusicScanAdapter, and that includes null. True
         * means the original file is deleted as well as the row.
         */
        override fun onConfirm(isConfirm: Boolean) {
            val adapter = this.adapter
            if (adapter is MusicScanAdapter) {
                val scanAdapter = adapter
                //是否同时删除原始文件
                if (isConfirm) {
                    //判断储存权限
                    try {
                        val rxPermissions = RxPermissionsHelper(activity)
                        rxPermissions.request(
                            if (Build.VERSION.SDK_INT >= 33) {
                                // API 33 and above uses the media-audio permission instead of
                                // external-storage read. Write permission is requested in both
                                // cases.
                                Manifest.permission.READ_MEDIA_AUDIO
                            } else Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                            .subscribe(
                                DeleteMusicCallback(activity, filePath, audio, scanAdapter, position)::invoke
                            )
                    } catch (e: Throwable) {
                    }
                } else {
                    //只删除列表中的
                    scanAdapter.remove(position)
                    // Saves the list that remains, so the removed song stays out of the restored
                    // list next time. An emptied list is not saved.
                    postScannedMusic(scanAdapter.data)
                }
            }
        }
    }

    /**
     * The subscription is bound to the lifecycle through AutoDispose, so the unused return value
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    fun requestAudioPermissionAndScan() {
        try {
            val permissionObservable = RxPermissionsHelper(this).request(
                    if (Build.VERSION.SDK_INT >= 33) {
                        Manifest.permission.READ_MEDIA_AUDIO
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
            )
            // Disposes the permission subscription at the matching lifecycle end event, so the
            // callback does not run against a destroyed activity.
            val scopeConverter = AndroidLifecycleScopeProvider.from(this)
            val callback = FamilyActionCallback(this, 1)
            val scanCallback = ScanCallback(callback)
            permissionObservable.`as`(AutoDispose.autoDisposable(scopeConverter)).subscribe(scanCallback)
        } catch (e: Throwable) {
        }
    }

    /**
     * Gson strategy that skips any field whose name appears in AudioBean.filter(), in whatever
     * class declares it. No whole class is ever skipped.
     */
    class AudioBeanExclusionStrategy: ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            for (fieldName in AudioBean.filter()) {
                if (f.name == fieldName) {
                    return true
                }
            }
            return false
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }

    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            //loading animation
            binding?.apply {
                llLoadingContainer?.visibility = View.VISIBLE
                val animating =
                    loadingSvga?.svgaImageView?.isAnimating ?: false
                // Stopping a running animation first makes each show start the animation from the
                // beginning.
                if (animating) {
                    loadingSvga?.svgaImageView?.stopAnimation(false)
                }
                loadingSvga?.svgaImageView?.startAnimation()
            }
        } else {
            binding?.apply {
                llLoadingContainer?.visibility = View.GONE
                loadingSvga?.svgaImageView?.stopAnimation(false)
            }

        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.room_activity_music_scan
    }

    override fun getViewBinding(): ViewBinding {
        return RoomActivityMusicScanBinding.inflate(layoutInflater).also {
            // Stored so other methods can reach the views. Before this runs, binding is null,
            // which is why every access uses safe calls.
            binding = it
        }
    }

    /**
     * Stops playback, releases the player's resources, unregisters its receivers and listeners,
     * and then nulls the singleton so it is not reused after this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.loadingSvga?.svgaImageView?.stopAnimation(true)
        deleteConfirmDialog?.dismiss()
        val player = MusicPlayer.getInstance(this)
        player.stop()
        val state = player.state
        // Only in these states is the MediaPlayer released and the state changed to 9. In any
        // other state the MediaPlayer field is left untouched.
        if (state == 7 || state == 0 || state == 6) {
            val mediaPlayer: MediaPlayer? = player.mediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release()
                player.mediaPlayer = null
            }
            player.state = 9
            player.getPlayerListener()?.javaClass
        }
        // Each cleanup step has its own guard, so a failing unregister does not skip the steps
        // after it.
        try {
            val headsetReceiver = player.headsetReceiver
            if (headsetReceiver != null) {
                player.context.unregisterReceiver(headsetReceiver)
                player.headsetReceiver = null
            }
        } catch (e: Throwable) {
        }
        try {
            val localReceiver = player.localReceiver
            if (localReceiver != null) {
                LocalBroadcastManager.getInstance(player.context).unregisterReceiver(localReceiver)
                player.localReceiver = null
            }
        } catch (e: Exception) {
        }
        val telephonyManager: TelephonyManager? = player.telephonyManager
        if (telephonyManager != null) {
            val phoneStateListener = player.phoneStateListener
            if (phoneStateListener != null) {
                try {
                    // Listening with 0 (LISTEN_NONE) stops phone-state callbacks for this
                    // listener.
                    telephonyManager.listen(phoneStateListener, 0)
                    player.phoneStateListener = null
                } catch (e: Exception) {
                }
            }
        }
        val contextRef: Reference<*>? = player.contextRef
        if (contextRef != null) {
            contextRef.clear()
            player.contextRef = null
        }
        MusicPlayer.instance = null
        // Posted only after the player teardown has finished.
        EventBus.instance.post("tag_show_bg_music_try_listen_dialog", true)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses when the screen leaves the foreground and resumes in onResume.
        MusicPlayer.getInstance(this).pause()
    }

    override fun onResume() {
        super.onResume()
        MusicPlayer.getInstance(this).resume()
    }

    override fun isInRoom(): Boolean {
        return true
    }

    override fun initViews2() {
        binding?.apply {
            titlebarMusicScan?.apply {
                setTitle(getString(R.string.music_scan_title))
                setStartBackArrow(BackClickListener(this@MusicScanActivity))
                // The end text offers a retry through a room action listener.
                setEndText(getString(R.string.music_scan_retry), RoomActionClickListener(this@MusicScanActivity, 3))
            }
        }

        binding?.tvMusicScanAddBgmusicList?.setOnClickListener(ClickListener(this, 3))
        //优先展示保存过的扫描结果，没有则申请权限重新扫描
        val scannedMusicJson = KeyValueStore.getInstance("")
            .getString("key_saved_scan_music", "")
        var scannedMusic: List<AudioBean>? = null
        // Blank JSON skips parsing. A parse that yields null or an empty list also falls through
        // to a fresh permission request and scan.
        if (!scannedMusicJson.isNullOrBlank()) {
            scannedMusic = JsonUtils.fromJsonList(scannedMusicJson, AudioBean::class.java)
        }
        if (!scannedMusic.isNullOrEmpty()) {
            showMusicList(scannedMusic)
        } else {
            requestAudioPermissionAndScan()
        }
    }

}
