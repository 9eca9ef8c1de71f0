/*
 * Observer that lowers the background-music volume while incoming level lists are loud, and
 * otherwise restores the saved volume through BgMusicVolumeController. It keeps its upstream
 * subscription in an atomic reference, so dispose and isDisposed act on that subscription.
 */
package app.volume

import app.provider.ProviderHolder
import com.youme.voiceengine.api
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import storage.KeyValueStore

class MusicVolumeListener(val controller: BgMusicVolumeController) : io.reactivex.Observer<List<Number>>, io.reactivex.disposables.Disposable {

    private val d: AtomicReference<io.reactivex.disposables.Disposable> = AtomicReference()

    override fun onComplete() {
    }

    override fun dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose(d)
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        io.reactivex.internal.util.EndConsumerHelper.setOnce(this.d, d, javaClass)
    }

    /**
     * It lowers the volume only while state is 1 and the microphone is unmuted. The integer
     * average of the levels, for example [3, 8] giving 11/2 = 5, is compared with 5. At 5 or more,
     * the saved key_bg_volume (60 if negative) is halved and rounded, so 60 becomes 30. Every
     * other case, including an empty list, reapplies the saved volume.
     */
    override fun onNext(volumes: List<Number>) {
        if (BackgroundMusicManager.state == 1) {
            ProviderHolder.getProvider()
            if (api.getMicrophoneMute()) {
                BgMusicVolumeController.applySavedVolume(controller)
                return
            }
            var avg = 0
            if (volumes.isNotEmpty()) {
                for (v in volumes) {
                    avg += v.toInt()
                }
                avg /= volumes.size
            }
            var volume = KeyValueStore.getInstance("").getInt(-1, "key_bg_volume")
            volume = if (volume >= 0) volume else 60
            if (avg >= 5) {
                val volumeConvert = (volume * 0.5f).roundToInt()
                ProviderHolder.getProvider()
                api.setBackgroundMusicVolume(volumeConvert)
            } else {
                BgMusicVolumeController.applySavedVolume(controller)
            }
        } else {
            BgMusicVolumeController.applySavedVolume(controller)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun isDisposed(): Boolean = d.get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED

}
