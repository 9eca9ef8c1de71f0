package presenter.actions;

/**
 * The view that the presenter/actions handlers act on: each handler calls one or two of these callbacks.
 */
public interface ViewTarget {

    void onAttach();

    void onBlur();

    void onClear();

    void onCollapse();

    void onConfigApplied();

    void onConfigChanged();

    void onDetach();

    void onDisable();

    void onDispose();

    void onEnable();

    void onError();

    void onExpand();

    void onFocus();

    void onGroupFinished();

    void onGroupStarted();

    void onGroupUpdated();

    void onHide();

    void onIdle();

    void onInit();

    void onItemsChanged();

    void onLevelApplied();

    void onLevelChanged();

    void onLoadCompleted();

    void onLoadStarted();

    void onMove();

    void onMoveEnded();

    void onMoveStarted();

    void onMute();

    void onPause();

    void onReady();

    void onRefresh();

    void onRelease();

    void onRendered();

    void onRepeat();

    void onReset();

    void onRestore();

    void onResume();

    void onRetry();

    void onSave();

    void onScroll();

    void onSeek();

    void onSelect();

    void onShow();

    void onShuffle();

    void onSkip();

    void onStateSync();

    void onStatusChanged();

    void onSuspend();

    void onUnmute();

    void onWait();

    /** Handed to the handlers that carry a value (config, items); they keep only the value. */
    final class TargetBuilder {
    }
}
