package club.dratenia.lib_ui.text.span.customspan;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class CustomAbsoluteSizeSpan extends AbsoluteSizeSpan {
    public TextView hostView;  // 针对某个要写Span的TextView进行设置的
    public String hostText; // hostView中的文字内容
    public String spanText; // 要写入CustomAbsoluteSizeSpan中的文字
    public Rect hostTextBounds; // hostText的文字边界
    public Rect spanTextBounds; // spanText的文字边界
    public int baselineOffset; // 基线偏移量


    final @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        // Mode 3 returns before any bounds are measured and leaves the draw baseline untouched,
        // but updateMeasureState still applies the stored baselineOffset.
        if (alignMode == 3) {
            return;
        }
        Paint hostViewPaint = hostView.getPaint();
        hostViewPaint.getTextBounds(hostText, 0, hostText.length(), hostTextBounds);
        tp.getTextBounds(spanText, 0, spanText.length(), spanTextBounds);
        final int hostHeight = hostTextBounds.height();
        int hostToBaselineBottomFactor = hostTextBounds.bottom;
        int spanToBaselineBottomFactor = spanTextBounds.bottom;
        int bottomDiff = hostToBaselineBottomFactor - spanToBaselineBottomFactor;
        switch (alignMode) {
            case 1: {
                // The span's text bottom lines up with the host's text bottom. Example: host
                // height 40 and bottom 10, span height 20 and bottom 5, so bottomDiff is 5 and the
                // offset is 40 - 20 - 5 = 15.
                baselineOffset = hostHeight - spanTextBounds.height() - bottomDiff;
                break;
            }
            case 2: {
                // Integer division. Example: host height 41 and span height 21 give 20 - 10 = 10.
                int spanBaselineTop = hostHeight / 2 - spanTextBounds.height() / 2;
                baselineOffset = spanBaselineTop - bottomDiff;
                break;
            }
            default:
                break;
        }
        // Modes 0 and 3 never assign baselineOffset, so it stays 0 unless an earlier draw in mode
        // 1 or 2 set it.
        tp.baselineShift -= baselineOffset;
    }

    final @Override
    public void updateMeasureState(TextPaint ds) {
        super.updateMeasureState(ds);
        // Measuring uses the offset from the most recent draw pass, which is 0 before the first
        // draw.
        ds.baselineShift -= baselineOffset;
    }

    /**
     * 对齐方式：0为底部对齐原始大小，1为底部对齐TextView的size，2为上下居中对齐TextView的Size，3为绘制时不调整基线
     */
    public int alignMode;

    protected CustomAbsoluteSizeSpan() {
        super(0);
    }
}
