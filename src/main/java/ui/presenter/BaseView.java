package ui.presenter;

/**
 * A screen that a presenter reports to (BasePresenter, LifecycleBoundHolder); the screens' own
 * interfaces add their callbacks.
 */
public interface BaseView {
}
