/*
 * Keeps the shared background-music list and current track, and drives playback through the voice
 * engine's api object. playMusic and stopMusic treat an engine return of 0 as success. After that
 * they post the status on the event bus while joined, and either select the entry and start a
 * one-second timer or reset everything. nextEntry and currentOrFirst choose what to play from
 * playMode and currentEntry without changing any state.
 */
package app.volume

import app.common.context.JsonUtils
import app.provider.ProviderHolder
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.youme.voiceengine.api
import eventbus.EventBus
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import qsbk.app.voice.audio.scan.AudioBean
import storage.KeyValueStore

object BackgroundMusicManager {
    /**
     * MusicVolumeListener lowers the music volume only while this is 1, and reset puts it back to
     * 0.
     */
    @JvmField var state = 0
    /**
     * Selects nextEntry's rule: 2 steps forward and wraps, 1 steps forward and restarts at item 0,
     * 3 picks a random index, and any other value repeats the current entry.
     */
    var playMode = 2
    @JvmField var musicList: MutableList<AudioBean> = ArrayList()
    var currentEntry: Pair<Int, AudioBean?>? = null
    private var volumeTimer: io.reactivex.internal.observers.LambdaObserver<Long>? = null

    fun disposeTimer() {
        // io.reactivex.internal.disposables.DisposableHelper.a is called only when a timer exists and its f() is false. volumeTimer keeps its
        // reference afterwards.
        if (volumeTimer == null || !volumeTimer!!.isDisposed()) {
            volumeTimer?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
        }
    }

    fun clearAllStatus() {
        musicList.forEach {
            it.clearStatus()
        }
    }

    /**
     * Every playMode branch does the same thing: it returns currentEntry, else the first item at
     * index 0, else null when the list is empty.
     */
    fun currentOrFirst(): Pair<Int, AudioBean?>? {
        var c = currentEntry
        when (playMode) {
            2 -> {
                if (c == null) {
                    c = if (musicList.isNotEmpty()) {
                        Pair(0, musicList[0])
                    } else {
                        c
                    }
                }
            }
            3 -> {
                if (c == null) {
                    c = if (musicList.isNotEmpty()) {
                        Pair(0, musicList[0])
                    } else {
                        c
                    }
                }
            }
            else -> {
                if (c == null) {
                    c = if (musicList.isNotEmpty()) {
                        Pair(0, musicList[0])
                    } else {
                        c
                    }
                }
            }
        }
        return c
    }

    /**
     * The result is returned but never stored, and an empty list gives null. In mode 2 with three
     * items, current index 2 gives 0 and current index 0 gives 1.
     */
    fun nextEntry(): Pair<Int, AudioBean?>? {
        val c = currentEntry
        if (musicList.isNotEmpty()) {
            when (playMode) {
                2 -> {
                    return if (c == null) {
                        Pair(0, musicList[0])
                    } else {
                        val index = if (c.first + 1 > musicList.size - 1) 0 else c.first + 1
                        Pair(index, musicList[index])
                    }
                }
                1 -> {
                    return musicList.let {
                        // In a five-item list, a current index of 4 gives 5, which is past the
                        // end, so item 0 is returned.
                        val index = if (c == null) 0 else c.first + 1
                        if (index <= it.size - 1) {
                            Pair(index, it[index])
                        } else {
                            Pair(0, musicList[0])
                        }
                    }
                }
                3 -> {
                    return if (musicList.isNotEmpty()) {
                        val index = Random.nextInt(musicList.size)
                        Pair(index, musicList[index])
                    } else {
                        c
                    }
                }
                else -> {
                    return c
                }
            }
        }
        return null
    }

    /**
     * Only a 0 result counts as playing. With a null index the track still plays, but currentEntry
     * and the timer stay unchanged.
     */
    fun playMusic(index: Int?, entry: AudioBean?): Boolean {
        ProviderHolder.getProvider()
        val path = entry?.getPath()
        api.getVolume()
        var result = api.playBackgroundMusic(path, false)
        var isPlaying = result == 0
        if (isPlaying && api.isJoined()) {
            EventBus.instance.post("tag_show_bg_music_status", 1)
        }
        if (isPlaying && index != null) {
            setCurrentMusic(index, entry, true)
            startVolumeTimer()
        }
        return isPlaying
    }

    /**
     * Stops the timer, clears every item's status, sets state to 0 and drops currentEntry, while
     * musicList itself is kept.
     */
    fun reset() {
        disposeTimer()
        clearAllStatus()
        state = 0
        currentEntry = null
    }

    fun saveMusicList(musicLists: List<AudioBean>) {
        val builder = JsonUtils.newGsonBuilder()
        // Fields named by AudioBean.filter() are left out of the saved list
        builder.setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                for (name in AudioBean.filter()) {
                    if (f.name == name) {
                        return true
                    }
                }
                return false
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        val v = builder.create().toJson(musicLists)
        val store = KeyValueStore.getInstance("")
        store.putString("key_save_bg_music_list", v)
    }

    /**
     * A non-zero stop result posts nothing and leaves currentEntry and the timer untouched.
     */
    fun stopMusic(): Boolean {
        ProviderHolder.getProvider()
        val result = api.stopBackgroundMusic() == 0
        if (result && api.isJoined()) {
            EventBus.instance.post("tag_show_bg_music_status", 0)
        }
        if (result) {
            disposeTimer()
            reset()
        }
        return result
    }

    fun startVolumeTimer() {
        disposeTimer()
        // The first tick comes after one second and then one every second, on the computation
        // scheduler. A single BgMusicStatusListener instance receives them all.
        val observable = io.reactivex.Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
        val observer = io.reactivex.internal.observers.LambdaObserver<Long>(BgMusicStatusListener()::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        observable.subscribe(observer)
        volumeTimer = observer
    }

    /**
     * The final pass marks each list item playing only if it equals entry. It runs even when
     * isPlayingMusic is false.
     */
    fun setCurrentMusic(index: Int, entry: AudioBean?, isPlayingMusic: Boolean) {
        clearAllStatus()
        if (isPlayingMusic) {
            currentEntry?.second?.setPlaying(false)
        }
        currentEntry = Pair(index, entry)
        if (isPlayingMusic && entry != null) {
            entry.setPlaying(true)
        }
        musicList.forEach {
            it.setPlaying(it == entry)
        }
    }

    /**
     * New items go first, then equal beans keep only their first occurrence: [A, B] plus [B, C]
     * becomes [B, C, A, B], then [B, C, A]. The field then points to a new ArrayList.
     */
    fun addMusicList(musicList: List<AudioBean>) {
        this.musicList.addAll(0, musicList)
        this.musicList = if (this.musicList.isNotEmpty()) {
            val tmp = ArrayList<AudioBean>()
            this.musicList.forEach { bean ->
                if (!tmp.contains(bean)) {
                    tmp.add(bean)
                }
            }
            tmp
        } else {
            this.musicList
        }
    }
}
