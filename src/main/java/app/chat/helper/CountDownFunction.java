/*
 * Receives each countdown tick as a Long number of seconds and shows it on a view. The
 * CountDownTextView constructor sets input 0: the view shows a formatted duration, and onFinish is
 * called when the tick reaches zero. The WheelView constructor sets input 1: the view shows the
 * raw seconds with an s suffix, and there is no finish callback.
 */
package app.chat.helper;

import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.core.widget.CountDownTextView;
import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import app.room.dialog2.UnitResultProvider;

import app.chat.view.UiUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CountDownFunction implements Function1 {
	public final int input;
	public final View view;
	public final UnitResultProvider onFinish;

	public CountDownFunction(CountDownTextView view, UnitResultProvider unitResultProvider) {
		this.input = 0;
		this.view = view;
		this.onFinish = unitResultProvider;
	}

	public CountDownFunction(WheelView view) {
		this.input = 1;
		this.view = view;
		this.onFinish = null;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit resultProvider;
		switch (this.input) {
			case 0:
				final CountDownTextView CountDownTextView = (CountDownTextView) this.view;
				CountDownTextView countDownTextView = CountDownTextView;
				// The argument must be a boxed Long, or the cast throws.
				long timeSeconds = ((Long) obj).longValue();
				countDownTextView.setText(UiUtilsKt.formatDuration(timeSeconds));
				// Only an exact 0 triggers onFinish. For ticks 3, 2, 1, 0, it is called once, on
				// the last tick.
				if (timeSeconds == 0) {
					onFinish.invoke();
				}
				resultProvider = Unit.INSTANCE;
				break;
			default:
				final WheelView WheelView = (WheelView) view;
				long seconds = ((Long) obj).longValue();
				LayoutWheelViewBinding layoutWheelViewBinding = WheelView.binding;
				TextView countDownView;
				// Skips silently while the wheel has no binding or its auto-start label is absent.
				// A tick of 5 shows as 5s.
				if (layoutWheelViewBinding != null && (countDownView = layoutWheelViewBinding.tvCountDownAutoStart) != null) {
					TextView autoStartView = countDownView;
					autoStartView.setText(seconds +
							"s");
				}
				resultProvider = Unit.INSTANCE;
		}
		return resultProvider;
	}
}
