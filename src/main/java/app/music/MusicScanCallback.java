/*
 * Keeps the music scan list in step with try-listen playback of one track. When playback stops or
 * finishes, the track is marked not playing and the adapter redraws. Only a finished track also
 * posts an event that asks for the try-listen dialog.
 */
package app.music;

import club.dratenia.mgvoice.m_room.room.bgmusic.adapter.MusicScanAdapter;

import qsbk.app.voice.audio.scan.AudioBean;

import eventbus.EventBus;

import audio.AudioPlayer;

public final class MusicScanCallback extends AudioPlayer.Callback {

    public final MusicScanAdapter musicScanAdapter;
    public final AudioBean audio;

    public MusicScanCallback(MusicScanAdapter musicScanAdapter, AudioBean audioBean) {
        this.musicScanAdapter = musicScanAdapter;
        this.audio = audioBean;
    }

    @Override
    public void onAudioFinished() {
        AudioBean audioBean = this.audio;
        // With no track attached, neither callback does anything.
        if (audioBean != null) {
            audioBean.setPlaying(false);
            this.musicScanAdapter.notifyDataSetChanged();
            // Posting TRUE under this tag asks listeners to show the background-music try-listen
            // dialog.
            EventBus.INSTANCE.post("tag_show_bg_music_try_listen_dialog", Boolean.TRUE);
        }
    }

    @Override
    public void onAudioStopped() {
        AudioBean audioBean = this.audio;
        if (audioBean != null) {
            audioBean.setPlaying(false);
            this.musicScanAdapter.notifyDataSetChanged();
        }
    }
}
