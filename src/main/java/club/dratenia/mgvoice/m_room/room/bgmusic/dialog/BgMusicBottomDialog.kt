/*
 * Bottom-sheet dialog that shows the room's background-music list and drives playback through
 * BackgroundMusicManager and the voice engine api. bindView fills the list and icons from the
 * manager's shared state. Clicks in onClick route to playMusic, pauseBgMusic, resumeBgMusic or the
 * scan screen. Each successful state change updates the play icon, then reports play or stop for
 * roomId to the server in lifecycleScope and re-posts the returned mic info on the event bus.
 * Deleting a row goes through DeleteMusicConfirmListener, which calls back into stopCurrentMusic.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.RoomDialogBgMusicBinding
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity
import club.dratenia.mgvoice.m_room.room.bgmusic.adapter.MusicBgAdapter

import com.youme.voiceengine.api

import app.common.withHttpContext
import app.chat.view.setGone
import app.chat.view.showView
import app.provider.ProviderHolder
import app.room.api.RoomPlayBgm
import app.room.api.RoomStopBgm
import app.volume.BackgroundMusicManager
import app.giftview.callbacks.BgMusicEventHandler
import app.giftview.callbacks.BgMusicStateListener
import app.giftview.callbacks.GiftReceivedRefreshHandler
import app.giftview.callbacks.IgnoreHttpError
import app.giftview.callbacks.DropHttpError
import app.giftview.callbacks.SilentHttpError
import app.giftview.callbacks.MicChangeHandler
import app.giftview.callbacks.SelectedMusicResultHandler
import toast.ToastUtil
import handler.ScanErrorHandler
import activityresult.ScanIntent
import activityresult.ScanLauncher
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import storage.KeyValueStore
import com.blankj.utilcode.util.ScreenUtils
import eventbus.EventBus
import qsbk.app.voice.audio.scan.AudioBean
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * 音乐列表和背景音乐控制
 */
class BgMusicBottomDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Set in getViewBinding and cleared in onDestroyView; every use is null-safe, so calls after
     * the view is gone do nothing.
     */
    private var binding: RoomDialogBgMusicBinding? = null
    /**
     * Read from the "room_id" argument on first use; toString() on a missing argument gives the
     * text "null" instead of throwing.
     */
    val roomId: String by lazy { arguments?.getString("room_id").toString() }
    /**
     * Set true by show and false by onDestroyView.
     */
    private var isShowing = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created by the first non-empty list in updateMusicList and reused for every later list.
     */
    var musicAdapter: MusicBgAdapter? = null

    /**
     * True only after the play button paused playback; cleared whenever playMusic succeeds or a
     * resume fails.
     */
    @JvmField var pausedByUser: Boolean = false

    /**
     * Wires every control to onClick and seeds the 0–100 volume bar from the value
     * VolumeSeekListener stores under key_bg_volume. The listener is attached after progress is
     * set. Three event-bus tags are observed with this fragment passed as owner.
     */
    override fun initViews(view: View?) {
        binding?.ivCloseBgMusic?.setOnClickListener(this)
        binding?.llAddMusic?.setOnClickListener(this)
        binding?.ivMusicPlayMode?.setOnClickListener(this)
        binding?.ivMusicPreMusic?.setOnClickListener(this)
        binding?.ivMusicPlay?.setOnClickListener(this)
        binding?.ivMusicNextSong?.setOnClickListener(this)
        binding?.ivAddBgMusicList?.setOnClickListener(this)
        val cacheVolume = KeyValueStore.getInstance("").getInt(60, "key_bg_volume")
        binding?.seekbarBgMusicVolume?.max = 100
        binding?.seekbarBgMusicVolume?.progress = cacheVolume
        binding?.seekbarBgMusicVolume?.setOnSeekBarChangeListener(VolumeSeekListener())

        EventBus.observe(this, "tag_youme_event_callback", BgMusicEventHandler(this))
        EventBus.observe(this, "tag_show_bg_music_try_listen_dialog", BgMusicStateListener(this))
        EventBus.observe(this, "tag_mic_info_changed", MicChangeHandler(this))
    }

    /**
     * Its context is copied from the dialog's context at the moment this field is initialized.
     */
    private val localContentObserver = VolumeObserver(Handler()).apply {
        this@BgMusicBottomDialog.context.let { context = it }
    }

    /**
     * Keeps the inflated binding so the null-safe binding calls elsewhere reach these views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RoomDialogBgMusicBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    /**
     * Restores the view from BackgroundMusicManager, so reopening shows the list, mode and play
     * state left earlier. An empty list leaves the adapter uncreated.
     */
    override fun bindView(view: View?) {
        val nowList = BackgroundMusicManager.musicList
        if (!nowList.isNullOrEmpty()) {
            updateMusicList(nowList)
        }
        updatePlayModeIcon(BackgroundMusicManager.playMode)
        updatePlayIcon(BackgroundMusicManager.state)
    }

    /**
     * A null or empty list shows the empty view. Otherwise the first call builds the adapter with
     * tap-to-play and long-press-to-delete, and later calls swap in the data and scroll to the
     * top.
     */
    fun updateMusicList(list: List<AudioBean>?) {
        if (list.isNullOrEmpty()) {
            binding?.llDataEmptyView.showView()
            binding?.llMusicBgContent.setGone()
        } else {
            binding?.llDataEmptyView.setGone()
            binding?.llMusicBgContent.showView()
            //增加数据,滚动到最新数据
            if (musicAdapter == null) {
                musicAdapter = MusicBgAdapter(R.layout.room_item_music_bg, list)
                // Passes the row index with the song so the manager and the list scroll use the
                // same position.
                musicAdapter?.setOnItemClickListener { adapter, _, position ->
                    playMusic(Pair(position, adapter.getItem(position) as AudioBean))
                }
                musicAdapter?.setOnItemLongClickListener { adapter, _, position ->
                    val audioBean = adapter.getItem(position) as? AudioBean
                    // The pressed row's position goes to the delete listener, which removes
                    // exactly that row on confirm.
                    context?.let { DeleteMusicConfirmListener(audioBean, adapter, position, this).decide(it) }
                    // Returning true reports the long press as consumed.
                    true
                }
                binding?.rvDataBgMusic?.adapter = musicAdapter
            } else {
                musicAdapter?.setNewData(list)
                binding?.rvDataBgMusic?.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Opens MusicScanActivity through ScanLauncher wrapped in a Maybe. A result goes to
     * SelectedMusicResultHandler inside GiftReceivedRefreshHandler, and an error goes to
     * ScanErrorHandler.
     */
    @SuppressLint("CheckResult")
    private fun openMusicScan() {
        val launcher = ScanLauncher(this)
        val intent = Intent(activity, MusicScanActivity::class.java)
        Maybe.create(ScanIntent(launcher, intent))
            .subscribe(GiftReceivedRefreshHandler(SelectedMusicResultHandler(this)), ScanErrorHandler())
    }

    // 播放模式 1: 单曲循环 2: 列表 3: 随机
    private fun updatePlayModeIcon(mode: Int) {
        // Mode 2 and any unknown value get the list icon.
        when (mode) {
            1 -> binding?.ivMusicPlayMode?.setImageResource(R.drawable.music_ic_play_mode_repeat)
            3 -> binding?.ivMusicPlayMode?.setImageResource(R.drawable.music_ic_play_mode_random)
            else -> binding?.ivMusicPlayMode?.setImageResource(R.drawable.music_ic_play_mode_list)
        }
    }

    // 播放状态 0: 停止 1: 播放 2: 暂停
    fun updatePlayIcon(mode: Int) {
        // This is the only place this class writes the manager's state, so every caller also
        // changes what the play button does next in onClick.
        BackgroundMusicManager.state = mode
        when (mode) {
            1 -> binding?.ivMusicPlay?.setImageResource(R.drawable.music_ic_pause_music)
            else -> binding?.ivMusicPlay?.setImageResource(R.drawable.music_ic_play_music)
        }
    }

    /**
     * Returns true only when pauseBackgroundMusic returns 0. It then posts status 2 if joined,
     * disposes the manager's timer, sets state 2 and reports a stop to the server. On failure
     * nothing changes.
     */
    fun pauseBgMusic(): Boolean {
        ProviderHolder.getProvider()
        val sucPause = api.pauseBackgroundMusic() == 0
        if (sucPause && api.isJoined()) {
            EventBus.post("tag_show_bg_music_status", 2)
        }

        if (sucPause) {
            BackgroundMusicManager.disposeTimer()
        }

        return if (!sucPause) {
            // 暂停失败
            false
        } else {
            updatePlayIcon(2)
            lifecycleScope.launch {
                // A null result skips the mic-info post.
                withHttpContext({ RoomStopBgm(roomId) }, IgnoreHttpError())?.let {
                    EventBus.post(
                        "tag_mic_info_changed",
                        RoomMicNotifyInfo(roomId, it.micBeans)
                    )
                }
            }
            true
        }
    }

    /**
     * Mirrors pauseBgMusic. A 0 from resumeBackgroundMusic posts status 3 when joined, restarts
     * the volume timer, sets state 1 and reports play. A failed resume returns false and clears
     * pausedByUser, leaving state at 2.
     */
    fun resumeBgMusic(): Boolean {
        ProviderHolder.getProvider()
        val sucResume = api.resumeBackgroundMusic() == 0
        if (sucResume && api.isJoined()) {
            EventBus.post("tag_show_bg_music_status", 3)
        }
        if (sucResume) {
            BackgroundMusicManager.startVolumeTimer()
        }

        if (!sucResume) {
            //继续播放失败
            pausedByUser = false
            return false
        } else {
            updatePlayIcon(1)
            lifecycleScope.launch {
                withHttpContext({ RoomPlayBgm(roomId) }, SilentHttpError())?.let {
                    EventBus.post(
                        "tag_mic_info_changed",
                        RoomMicNotifyInfo(roomId, it.micBeans)
                    )
                }
            }
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
        // Later binding calls, such as those from event-bus handlers or finished coroutines, then
        // become no-ops.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the manager's list on every pause, so additions and deletions made while open are
        // kept.
        BackgroundMusicManager.saveMusicList(BackgroundMusicManager.musicList)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close_bg_music -> dismiss()
            R.id.ll_add_music -> {
                openMusicScan()
            }
            R.id.iv_music_play_mode -> {
                // Cycles 2 → 1 → 3 → 2; any other stored value stays unchanged and shows the list
                // icon.
                when (BackgroundMusicManager.playMode) {
                    2 -> {
                        BackgroundMusicManager.playMode = 1
                    }
                    1 -> {
                        BackgroundMusicManager.playMode = 3
                    }
                    3 -> {
                        BackgroundMusicManager.playMode = 2
                    }
                }
                updatePlayModeIcon(BackgroundMusicManager.playMode)
            }

            R.id.iv_music_pre_music -> {
                val now = BackgroundMusicManager.currentEntry
                val list = BackgroundMusicManager.musicList
                val audioData = if (list.isNullOrEmpty()) {
                    null
                } else {
                    // Modes 1 and 2 step back one entry with wrap-around. With 5 songs and current
                    // index 0, previous is -1, so index 4 plays; with no current entry the last
                    // song plays. Mode 3 picks a random index, and other modes replay the current
                    // entry. An empty list yields null, so playMusic returns false.
                    val indexPair: Pair<Int, AudioBean?>? = when (BackgroundMusicManager.playMode) {
                        2, 1 -> {
                            if (null == now) {
                                Pair(list.size - 1, list[list.size - 1])
                            } else {
                                val previous = now.first - 1
                                // Also catches a stale index after deletions: current index 7 in a
                                // 5-song list gives 6, out of range, so index 4.
                                val index = if (previous < 0 || previous >= list.size) {
                                    list.size - 1
                                } else {
                                    previous
                                }
                                Pair(index, list[index])
                            }
                        }
                        3 -> {
                            if (list.isEmpty()) null else {
                                val next = Random.nextInt(list.size)
                                Pair(next, list[next])
                            }
                        }
                        else -> {
                            now
                        }
                    }
                    indexPair
                }
                playMusic(audioData)
            }

            R.id.iv_music_play -> {
                // State 0 starts the current or first entry, 1 pauses and records a manual pause,
                // 2 resumes, and any other value does nothing.
                when (BackgroundMusicManager.state) {
                    0 -> {
                        BackgroundMusicManager.currentOrFirst()?.let {
                            playMusic(it)
                        }

                    }
                    1 -> {
                        if (pauseBgMusic()) {
                            pausedByUser = true //手动暂停
                        }
                    }
                    2 -> {
                        resumeBgMusic()
                    }
                }
            }

            R.id.iv_music_next_song -> {
                // The choice of the next song is left to nextEntry; a null result makes playMusic
                // return false.
                playMusic(BackgroundMusicManager.nextEntry())
            }

            R.id.iv_add_bg_music_list -> {
                openMusicScan()
            }

        }
    }

    /**
     * Acts only if the manager reports a stop. State then becomes 0, a stop is reported to the
     * server, and the mic info is re-posted. DeleteMusicConfirmListener calls this when the
     * deleted song is the current one.
     */
    fun stopCurrentMusic() {
        if (BackgroundMusicManager.stopMusic()) {
            updatePlayIcon(0)
            lifecycleScope.launch {
                withHttpContext(
                    { RoomStopBgm(roomId) },
                    IgnoreHttpError()
                )?.let {
                    EventBus.post("tag_mic_info_changed", RoomMicNotifyInfo(roomId, it.micBeans))
                }
            }
        }
    }

    /**
     * Plays the pair of list index and song. Null input returns false. A song whose isAvailable()
     * is false shows a toast and returns false, while a null song still goes to the manager. On
     * success it clears pausedByUser, sets state 1, reloads rows from the manager's list, scrolls
     * to the index and reports play.
     */
    fun playMusic(playInfo: Pair<Int, AudioBean?>?): Boolean {
        playInfo?.let {
            if (it.second?.isAvailable() == false) {
                ToastUtil.show(R.string.music_bg_path_not_exists)
                return false
            }
            val success = BackgroundMusicManager.playMusic(it.first, it.second)
            return if (success) {
                pausedByUser = false
                updatePlayIcon(1)
                musicAdapter?.setNewData(BackgroundMusicManager.musicList)
                binding?.rvDataBgMusic?.smoothScrollToPosition(it.first)
                lifecycleScope.launch {
                    withHttpContext({ RoomPlayBgm(roomId) }, DropHttpError())?.let {
                        EventBus.post("tag_mic_info_changed", RoomMicNotifyInfo(roomId, it.micBeans))
                    }
                }
                true
            } else {
                false
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Height scales with screen width: 1080 px wide gives 1080 × 1.1733333333 = 1267 px.
            val height = (dm.widthPixels * 1.1733333333f).toInt()
            getDialog()?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }

        // Pins the window to the bottom at full screen width with the shared enter/exit animation.
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ScreenUtils.getScreenWidth()
        layoutParams?.windowAnimations = R.style.Common_DefaultEnterExitAnimation
        window?.attributes = layoutParams
    }

    override fun getLayoutId(): Int = R.layout.room_dialog_bg_music

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        // Set after the fragment transaction is queued by super.show.
        isShowing = true
    }

    /**
     * 参数音量调节
     */
    inner class VolumeObserver(handler: Handler?) : ContentObserver(handler) {

        var context: Context? = null

        /**
         * Looks up the current music-stream volume through AudioManager when notified; with no
         * context the lookup yields null.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            //当前的媒体音量
            val currentVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
    }

}
