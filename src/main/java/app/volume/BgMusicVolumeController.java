/*
 * Reads the stored background music volume and hands it to the voice engine; the static method
 * ignores the controller it receives.
 */
package app.volume;

import com.youme.voiceengine.api;

import app.provider.ProviderHolder;

import storage.KeyValueStore;

public final class BgMusicVolumeController {

    public final io.reactivex.subjects.PublishSubject<Integer> volumeChanges = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // Applies the saved background music volume, 60 when none is saved
    public static final void applySavedVolume(BgMusicVolumeController controller) {
        KeyValueStore keyValueStore = KeyValueStore.getInstance("");
        int savedVolume = keyValueStore.getInt(-1, "key_bg_volume");
        // Any negative read value gives 60, while a stored 0 is kept and applied as 0.
        int volume = savedVolume < 0 ? 60 : savedVolume;
        ProviderHolder.getProvider();
        api.setBackgroundMusicVolume(volume);
    }

}
