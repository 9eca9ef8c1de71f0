// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), not served here: it renders no video; it reads the file's size and reports the play's stages to the listener.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;

import java.io.File;
import java.util.ArrayList;

public class AnimView extends FrameLayout {
    public static final int ERROR_FILE_MISSING = 10001;

    private IAnimListener animListener;
    private IFetchResource fetchResource;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void startPlay(File file) {
        final IAnimListener listener = animListener;
        if (file == null || !file.isFile()) {
            if (listener != null) {
                listener.onFailed(ERROR_FILE_MISSING, "file not found: " + file);
            }
            return;
        }
        final AnimConfig config = readConfig(file);
        if (listener == null) {
            return;
        }
        if (!listener.onVideoConfigReady(config)) {
            listener.onVideoDestroy();
            return;
        }
        listener.onVideoStart();
        // The VAP player calls onVideoRender for each frame it draws; this stub draws nothing and
        // calls it once, with frame index 0.
        listener.onVideoRender(0, config);
        post(() -> {
            listener.onVideoComplete();
            if (fetchResource != null) {
                // The VAP player hands back the resources it fetched for the animation; this stub
                // always passes an empty list.
                fetchResource.releaseResource(new ArrayList<>());
            }
            listener.onVideoDestroy();
        });
    }

    private static AnimConfig readConfig(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            return new AnimConfig(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (RuntimeException e) {
            return new AnimConfig(0, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
