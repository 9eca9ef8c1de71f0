package club.dratenia.lib_ui.widget.webview.indicator;

import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {
    /**
     * The default ignores the value. Subclasses override it to display progress.
     */
    public void setProgress(int progress) {
    }

    protected BaseIndicatorView() {
        super(null);
    }
}
