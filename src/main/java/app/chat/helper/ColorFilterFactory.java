/*
 * Supplies a value chosen by input: a grayscale color filter for 0, a new empty list for 1, and
 * Unit for anything else.
 */
package app.chat.helper;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import club.dratenia.mgvoice.core.widget.UserBadgesView;
import club.dratenia.mgvoice.m_room.room.settings.RoomMicCountActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ColorFilterFactory implements Function0 {
	public final int input;

	public ColorFilterFactory(int input) {
		this.input = input;
	}

	@Override
	public final Object invoke() {
		switch (this.input) {
			case 0:
				ColorMatrix colorMatrix = new ColorMatrix();
				// Saturation 0 maps each color to its luminance, so anything drawn with this
				// filter appears in gray.
				colorMatrix.setSaturation(0.0f);
				return new ColorMatrixColorFilter(colorMatrix);
			case 1:
				return new ArrayList();
			default:
				return Unit.INSTANCE;
		}
	}
}
