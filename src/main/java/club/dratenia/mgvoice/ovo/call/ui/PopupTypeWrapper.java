/*
 * Carries ClosePopup as a fixed generic type for ARouter JSON parsing.
 */
package club.dratenia.mgvoice.ovo.call.ui;

import club.dratenia.mgvoice.ovo.call.model.ClosePopup;

import com.alibaba.android.arouter.facade.model.TypeWrapper;

public final class PopupTypeWrapper extends TypeWrapper<ClosePopup> {
}
