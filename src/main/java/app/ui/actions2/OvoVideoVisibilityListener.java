/*
 * Routes an integer from the call to one of two visibility steps. resolveCostSource uses the
 * session and that integer to decide whether the local side applies. The matching stored
 * preference, which defaults to true, then goes to the camera step or the canvas step.
 */
package app.ui.actions2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ovo.call.flow.OvoCallUtil;
import ovo.call.flow.OvoSession;

import storage.KeyValueStore;

public final class OvoVideoVisibilityListener implements Function1 {
    public final OvoSession controller;
    public final OvoCameraVideoListener videoStep;
    public final CallViewBinder holder;
    public final OvoCanvasVisibilityListener canvasStep;

    public OvoVideoVisibilityListener(OvoSession ovoSession, OvoCameraVideoListener ovoCameraVideoListener, CallViewBinder callViewBinder, OvoCanvasVisibilityListener ovoCanvasVisibilityListener) {
        this.controller = ovoSession;
        this.videoStep = ovoCameraVideoListener;
        this.holder = callViewBinder;
        this.canvasStep = ovoCanvasVisibilityListener;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        boolean isLocal = OvoCallUtil.resolveCostSource(controller, integer);
        CallViewBinder holder = this.holder;
        if (isLocal) {
            // holder.getState() must be a KeyValueStore, or this cast throws.
            Boolean show = ((KeyValueStore) holder.getState()).getBoolean("key_show_local_video", true);
            this.videoStep.invoke(show);
        } else {
            Boolean show = ((KeyValueStore) holder.getState()).getBoolean("key_show_opposite_video", true);
            // Only one of the two steps runs per call, so the other view keeps its last
            // visibility.
            canvasStep.invoke(show);
        }
        return Unit.INSTANCE;
    }
}
