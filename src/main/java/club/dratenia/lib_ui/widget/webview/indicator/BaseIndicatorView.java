package club.dratenia.lib_ui.widget.webview.indicator;

import android.content.Context;
import android.util.AttributeSet;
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

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
