/*
 * Frame range of an audio clip taken from a proto entity. A missing start or end frame becomes 0.
 * The override fields are left null by the constructor.
 */
package svga;

import com.opensource.svgaplayer.proto.AudioEntity;

public final class AudioInfo {
    public final int startFrame;
    public final int endFrame;
    public Integer startFrameOverride;
    public Integer endFrameOverride;

    public AudioInfo(AudioEntity audioEntity) {
        Integer startFrame = audioEntity.startFrame;
        this.startFrame = startFrame != null ? startFrame.intValue() : 0;
        Integer endFrame = audioEntity.endFrame;
        this.endFrame = endFrame != null ? endFrame.intValue() : 0;
    }
}
