/*
 * Declares three room actions: refreshing data, reporting readiness and hiding the UI.
 */
package app.share;

public interface RoomActionCallbacks {

    public abstract void refreshData();

    public abstract boolean isReady();

    public abstract void hideUi();
}
