/*
 * Builds a container layer whose children are made from a list of layer descriptions, nesting
 * another container for each precomposition reference. The constructor walks the list from last to
 * first and creates one child per known type. A layer that declares a matte is paired with the
 * next child created, which becomes its matte. Once every child exists, each one is linked to its
 * parent by id. Drawing, progress, bounds, key path lookup and outline settings are all forwarded
 * to the children, and progress is first remapped into this layer's own timeline.
 */
package app.animation.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.ValueCallbackKeyframeAnimation;

import callback.LottieValueCallback;

import animation.keyframes.ShapeDataAnimatableValue;

import text.span.CanvasHelper;
import text.span.SpanLog;

import keypath.KeyPath;

import collection.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import animation.LayerModel;
import animation.LottieDrawable;
import animation.ViewTagStore;

public final class CompositionLayer extends AnimationContext {
    /**
     * Raw progress last passed to setProgress, stored before any remapping or stretching.
     */
    public float progress;
    /**
     * Clipping is skipped only when this is false and the layer is named "__container".
     */
    public boolean clipToBounds = true;
    /**
     * Holds the children in the same order as the input list, with matte layers left out.
     * drawLayer walks it from the end, so the first entry is drawn last and ends up on top.
     */
    public final ArrayList childLayers = new ArrayList();
    /**
     * Scratch rectangle that getBounds resets and reuses for each child.
     */
    public final RectF childBounds = new RectF();
    /**
     * The layer's width and height, mapped through the draw matrix, rebuilt on every drawLayer
     * call.
     */
    public final RectF bounds = new RectF();
    /**
     * Only carries the group alpha into saveLayer.
     */
    public final Paint layerPaint = new Paint();
    /**
     * Time-remapping animation. It is null when the model has no timeRemapping and no TRANSFORM
     * callback has replaced it.
     */
    public BaseKeyframeAnimation<Float, Float> transform;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layer, List<Layer> list, LayerModel layerModel) {
        super(lottieDrawable, layer);
        AnimationContext animationContext;
        int i;
        ShapeDataAnimatableValue shapeDataAnimatableValue = layer.timeRemapping;
        AnimationContext animationContext2 = null;
        // When present, the remap animation is registered with the layer and listened to, so its
        // updates reach this layer.
        if (shapeDataAnimatableValue != null) {
            BaseKeyframeAnimation createAnimatable = shapeDataAnimatableValue.createAnimatable();
            this.transform = createAnimatable;
            addAnimation(createAnimatable);
            this.transform.addUpdateListener(this);
        } else {
            this.transform = null;
        }
        // Maps layer id to its created child, so parents can be linked once all children exist. It
        // is sized from the model's total layer count.
        SparseArray sparseArray = new SparseArray(layerModel.layers.size());
        for (int size = list.size() - 1; size >= 0; size--) {
            Layer layer2 = (Layer) list.get(size);
            // Ordinal 0 builds a nested container from the precomp list looked up by refId.
            // Unknown ordinals are logged and produce no child.
            switch (layer2.layerType.ordinal()) {
                case 0:
                    animationContext = new CompositionLayer(lottieDrawable, layer2, (List) layerModel.precomps.get(layer2.refId), layerModel);
                    break;
                case 1:
                    animationContext = new SolidLayer(lottieDrawable, layer2);
                    break;
                case 2:
                    animationContext = new ImageLayer(lottieDrawable, layer2);
                    break;
                case 3:
                    animationContext = new EmptyLayer(lottieDrawable, layer2);
                    break;
                case 4:
                    animationContext = new ShapeLayer(lottieDrawable, layer2, this, layerModel);
                    break;
                case 5:
                    animationContext = new TextLayer(lottieDrawable, layer2);
                    break;
                default:
                    StringBuilder sb = new StringBuilder("Unknown layer type ");
                    sb.append(layer2.layerType);
                    SpanLog.log(sb.toString());
                    animationContext = null;
                    break;
            }
            if (animationContext != null) {
                // Every created child is registered by id, mattes included, so a matte can also
                // get a parent.
                sparseArray.put(animationContext.layerModel.id, animationContext);
                if (animationContext2 == null) {
                    // Inserting at index 0 during the backward loop keeps childLayers in input
                    // order. For example, list [A, B] yields [A, B].
                    this.childLayers.add(0, animationContext);
                    // the next layer down becomes the matte of this one
                    int matteType = layer2.matteType.ordinal();
                    if (matteType == 1 || matteType == 2) {
                        animationContext2 = animationContext;
                    }
                } else {
                    // This child is held only through the matted layer's matteLayer and is never
                    // added to childLayers. For example, in [A, B] where B has matteType 1, A
                    // becomes B's matte.
                    animationContext2.matteLayer = animationContext;
                    animationContext2 = null;
                }
            }
        }
        // Parents are linked in a second pass because a parent may come before or after its child
        // in the list. An unknown parentId leaves parentLayer unchanged.
        for (i = 0; i < sparseArray.size(); i++) {
            AnimationContext animationContext3 = (AnimationContext) sparseArray.get(sparseArray.keyAt(i), null);
            if (animationContext3 != null) {
                AnimationContext animationContext4 = (AnimationContext) sparseArray.get(animationContext3.layerModel.parentId, null);
                if (animationContext4 != null) {
                    animationContext3.parentLayer = animationContext4;
                }
            }
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        Layer layer = this.layerModel;
        this.bounds.set(0.0f, 0.0f, layer.layerWidth, layer.layerHeight);
        matrix.mapRect(this.bounds);
        // An offscreen layer is used only with enableMergePaths, more than one child, and alpha
        // below 255. The alpha is then applied once to the whole group.
        boolean z = this.drawable.enableMergePaths && this.childLayers.size() > 1 && i != 255;
        if (z) {
            Paint paint = this.layerPaint;
            paint.setAlpha(i);
            CanvasHelper.saveLayer(canvas, this.bounds, paint);
        } else {
            canvas.save();
        }
        if (z) {
            // The group alpha is already in the saved layer's paint, so children draw fully opaque
            // to avoid applying it twice.
            i = 255;
        }
        for (int size = this.childLayers.size() - 1; size >= 0; size--) {
            // clipping is skipped for an unclipped root container or empty bounds
            if ((!this.clipToBounds && "__container".equals(layer.layerName)) || this.bounds.isEmpty() || canvas.clipRect(this.bounds)) {
                ((AnimationContext) this.childLayers.get(size)).draw(canvas, matrix, i);
            }
        }
        // Pairs with either the saveLayer or the save above.
        canvas.restore();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        // Each child gets the same arguments, in list order.
        for (int i2 = 0; i2 < this.childLayers.size(); i2++) {
            ((AnimationContext) this.childLayers.get(i2)).resolveChildKeyPath(keyPath, i, arrayList, keyPath2);
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
        super.setProgress(f);
        BaseKeyframeAnimation<Float, Float> animation = this.transform;
        Layer layer = this.layerModel;
        // map the progress into this layer's own timeline
        if (animation != null) {
            LayerModel composition = this.drawable.composition;
            // The divisor is the drawable's frame span plus 0.01. For example, a remap value of
            // 2.0 at 30 fps, start frame 0 and span 0..119 gives 60 / 119.01, about 0.504.
            float f2 = composition.endFrame - composition.startFrame + 0.01f;
            f = (((Float) animation.getValue()).floatValue() * layer.composition.frameRate - layer.composition.startFrame) / f2;
        }
        if (this.transform == null) {
            LayerModel composition = layer.composition;
            // Without remapping, the layer's start frame is removed as a fraction of the span.
            // With startFrame 30 and span 0..120, the progress drops by 0.25.
            f -= layer.startFrame / (composition.endFrame - composition.startFrame);
        }
        // A zero stretch is skipped to avoid dividing by zero, and the root "__container" is never
        // stretched. A stretch of 2 turns 0.5 into 0.25.
        if (layer.timeStretch != 0.0f && !"__container".equals(layer.layerName)) {
            f /= layer.timeStretch;
        }
        for (int size = this.childLayers.size() - 1; size >= 0; size--) {
            ((AnimationContext) this.childLayers.get(size)).setProgress(f);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        for (int size = this.childLayers.size() - 1; size >= 0; size--) {
            // Resetting before each child keeps the previous child's rectangle out of the union.
            // Children are measured with this layer's transformMatrix.
            this.childBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            ((AnimationContext) this.childLayers.get(size)).getBounds(this.childBounds, this.transformMatrix, true);
            rectF.union(this.childBounds);
        }
    }

    @Override
    public final void addValueCallback(LottieValueCallback lottieValueCallback, Object property) {
        super.addValueCallback(lottieValueCallback, property);
        // For TRANSFORM, a null callback restores the model's remap animation, or null if it has
        // none. A non-null callback replaces it with a callback-driven animation.
        if (property == ViewTagStore.TRANSFORM) {
            if (lottieValueCallback == null) {
                ShapeDataAnimatableValue timeRemapping = this.layerModel.timeRemapping;
                this.transform = timeRemapping != null ? timeRemapping.createAnimatable() : null;
            } else {
                this.transform = new ValueCallbackKeyframeAnimation<>(lottieValueCallback, null);
            }
            // The new animation is registered and listened to, just like the constructor does.
            if (this.transform != null) {
                this.transform.addUpdateListener(this);
                addAnimation(this.transform);
            }
        }
    }

    @Override
    public final void setOutlineMasksAndMattes(boolean z) {
        super.setOutlineMasksAndMattes(z);
        // Passes the same flag down to each child.
        Iterator it = this.childLayers.iterator();
        while (it.hasNext()) {
            ((AnimationContext) it.next()).setOutlineMasksAndMattes(z);
        }
    }
}
