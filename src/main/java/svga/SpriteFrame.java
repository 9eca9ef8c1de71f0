/*
 * Mutable drawing data for one sprite frame: opacity, transform, layer, shapes and frame data.
 */
package svga;

import android.graphics.Matrix;

import java.util.List;

import frame.FrameData;

public final class SpriteFrame {
    public double alpha;
    public FrameData frameData;
    public Layer layer;
    public Matrix matrix;
    public List<Shape> shapes;
}
