/*
 * Hides gift banners for a period after a swipe: it stores the end time in memory and in a
 * key-value store, posts a toast, and then finishes the banner.
 */
package app.gift4;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import app.common.resource.ResourceHelper;
import app.image.EventBus;
import app.util3.FormatToastRunnable;

import storage.KeyValueStore;

public final class HideBannerRunnable
    implements Runnable {

  public final AbsAlphaVideoGiftView view;
  public final boolean hideForever;

  public HideBannerRunnable(AbsAlphaVideoGiftView view, boolean hideForever) {
    this.view = view;
    this.hideForever = hideForever;
  }

  @Override
  public final void run() {

    // banners stay hidden until this moment, also across restarts
    long until = GiftEffectConfig.lastGiftTime * 1000L + System.currentTimeMillis();
    GiftEffectConfig.lastQueueTime = until;
    String groupName = "__user__";
    String key = "hide_until_ms";
    // The "__user__" group under the key "hide_until_ms" keeps the same value set into
    // lastQueueTime.
    KeyValueStore kvStore1 = KeyValueStore.getInstance(groupName);
    kvStore1.put(key, until);

    String message = ResourceHelper.getString2(R.string.top_banner_swipe_hide_toast);
    // The message is formatted with no arguments.
    Object[] args = new Object[0];

    EventBus.post(new FormatToastRunnable(message, args));

    AbsAlphaVideoGiftView view = this.view;
    boolean forever = this.hideForever;

    // The banner is finished only after the end time is stored and the toast is posted.
    view.onBannerFinished(forever);
  }
}
