/*
 * Function0 that supplies one of several widget defaults, chosen by the kind fixed at
 * construction, and returns it as a plain Object that the caller must cast.
 */
package app.room.callbacks;

import android.view.animation.LinearInterpolator;

import club.dratenia.mgvoice.m_message.gift.fly.IMGiftFlyView;
import club.dratenia.mgvoice.m_room.widget.HotCountryAdapter;

import java.util.ArrayList;

public final class WidgetDefaultsSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public WidgetDefaultsSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    Object obj;
    // Kind 0 builds a hot-country adapter, 1 a linear interpolator, and any other value yields
    // kotlin.Unit.INSTANCE.
    switch (kind) {
      case 0:
        // Each call builds a new adapter over its own empty list, so callers never share item
        // data.
        HotCountryAdapter adapter = new HotCountryAdapter(club.dratenia.mgvoice.R.layout.hot_country_item_layout,
                new ArrayList<>());
        // The adapter starts with "ALL" as its selected country name.
        adapter.setSelectedCountryName("ALL");
        return adapter;
      case 1:
        int i2 = IMGiftFlyView.CPU_COUNT;
        return new LinearInterpolator();
      default:
        obj = kotlin.Unit.INSTANCE;
        break;
    }
    return obj;
  }
}
