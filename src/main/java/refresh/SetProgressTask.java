package refresh;

import club.dratenia.lib_ui.list_widget.RefreshImageView;

/**
 * Sets a RefreshImageView's progress frame; posted to the main thread when the progress comes
 * from another thread.
 */
public final class SetProgressTask implements Runnable {
    public final RefreshImageView view;
    public final int progress;

    public SetProgressTask(RefreshImageView view, int progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public final void run() {
        view.setProgress(progress);
    }
}
