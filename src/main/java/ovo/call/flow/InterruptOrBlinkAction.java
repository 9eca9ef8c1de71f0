/*
 * Two jobs are chosen by kind. Kind 0 interrupts a route interception with a permission-denied
 * exception, and any other kind toggles a wheel's dial light once per call. target holds whatever
 * object that job needs, so kind and target must be set to match or the cast in invoke fails.
 */
package ovo.call.flow;

import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialRingView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterruptOrBlinkAction implements Function0 {
    // 0: target is an InterceptorCallback to interrupt; otherwise target is a WheelView to blink
    public final int kind;
    public final Object target;

    public InterruptOrBlinkAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                InterceptorCallback interceptorCallback = (InterceptorCallback) this.target;
                if (interceptorCallback != null) {
                    interceptorCallback.onInterrupt(new Exception("interrupt ovo case deny permission"));
                }
                return Unit.INSTANCE;
            }
            default: {
                WheelView wheelView = (WheelView) this.target;
                LayoutWheelViewBinding layoutWheelViewBinding = wheelView.binding;
                DialRingView dialRingView = layoutWheelViewBinding != null ? layoutWheelViewBinding.ivDialLight : null;
                if (dialRingView != null) {
                    // The parity of reservedValue drives the blink: 0 turns the light on, 1 off, 2
                    // on again, so repeated calls make it flash.
                    dialRingView.setOn(wheelView.reservedValue % 2 == 0);
                }
                DialRingView dialRingView2 = layoutWheelViewBinding != null ? layoutWheelViewBinding.ivDialLight : null;
                if (dialRingView2 != null) {
                    // postInvalidate requests a redraw from any thread, so this action need not
                    // run on the UI thread.
                    dialRingView2.postInvalidate();
                }
                // The count rises even when the binding is null, so the blink phase keeps
                // advancing while the view is unbound.
                wheelView.reservedValue++;
                return Unit.INSTANCE;
            }
        }
    }
}
