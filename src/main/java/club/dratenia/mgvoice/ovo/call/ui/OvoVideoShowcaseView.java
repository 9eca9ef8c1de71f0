/*
 * Inflates ovo_video_showcase_layout into this frame and exposes its tv_report text view, which
 * getContentView returns.
 */
package club.dratenia.mgvoice.ovo.call.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;

public final class OvoVideoShowcaseView extends FrameLayout {
    public final TextView reportView;

    public OvoVideoShowcaseView(@NonNull Context context) {
        super(context, null);

        // The layout is attached to this view, so findViewById on the next line searches it.
        LayoutInflater.from(context).inflate(R.layout.ovo_video_showcase_layout, this, true);
        reportView = findViewById(R.id.tv_report);
    }

    public final TextView getContentView() {
        return reportView;
    }
}
