/*
 * Passes game-mode changes from the wheel config view to the wheel container, then reports a stat
 * event whose label ends with the chosen mode.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget;

import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;

import app.common.context.AppContextHolder;

public final class LuckWheelGameModeListener implements LuckWheelConfigView.GameTypeChangeListener {
    public final LuckyWheelContainer container;

    public LuckWheelGameModeListener(LuckyWheelContainer luckyWheelContainer) {
        this.container = luckyWheelContainer;
    }

    @Override // club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView.GameTypeChangeListener
    public final void onGameTypeChanged(String gameMode) {
        this.container.setCurGameMode(gameMode);
        // The mode is appended to the event label, so each mode is counted as its own event, and
        // the container is updated before the report.
        TorririxStatReporter.report(AppContextHolder.context, "room_wheel_show_event_id", "luckWheelCOntainer_OnGameTypeChangeListener_onSwitch_".concat(gameMode), "1", null, null);
    }
}
