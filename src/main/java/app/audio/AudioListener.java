package app.audio;

@Deprecated
public interface AudioListener {

  /**
   * Called when the volume changes.
   */
  void onVolumeChanged(float volume);

  /**
   * Called when skipping silences is enabled or disabled.
   */
    void onSkipSilenceChanged(boolean skipSilenceEnabled);
}
