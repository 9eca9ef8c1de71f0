/*
 * Handles the end of loading a lucky or normal gift banner. It ignores results for outdated
 * requests and reports a non-null Throwable to Crashlytics. It then puts the number bitmap into
 * the dynamic entity, picks the banner ratio from the gift message type, and shows the SVGA
 * banner.
 */
package app.gift4;

import android.graphics.Bitmap;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Unit;

public final class LuckyGiftLoadHandler
    implements Function1 {

  public final AbsAlphaVideoGiftView view;
  public final long startTime;
  public final boolean showLucky;
  public final SVGADynamicEntity giftBase;
  public final Bitmap bitmap;
  public final GiftMessage giftMessage;
  public final SVGAVideoEntity queueItem;

  /**
   * Unlike the other load handlers, the view comes first here and startTime second.
   */
  public LuckyGiftLoadHandler(AbsAlphaVideoGiftView view,
      long startTime,
      boolean showLucky,
      SVGADynamicEntity giftBase,
      Bitmap bitmap,
      GiftMessage giftMessage,
      SVGAVideoEntity queueItem) {
    this.view = view;
    this.startTime = startTime;
    this.showLucky = showLucky;
    this.giftBase = giftBase;
    this.bitmap = bitmap;
    this.giftMessage = giftMessage;
    this.queueItem = queueItem;
  }

  @Override
  public final Object invoke(Object anyThrowable) {
    Throwable throwable = (Throwable) anyThrowable;
    AbsAlphaVideoGiftView $this$handleWorkerThrowable = view;
    long $this$giftStartTime = startTime;

    boolean showLucky = this.showLucky;

    AbsAlphaVideoGiftView $this$isCurrentRequest = $this$handleWorkerThrowable;
    long giftStartTime = $this$giftStartTime;

    // A stale request returns before the bitmap is set, so the shared dynamic entity is left as it
    // was.
    if (!$this$isCurrentRequest.isCurrentRequest(giftStartTime, showLucky)) {
      return Unit.INSTANCE;
    }

    // report the failure as a non-fatal error
    if (throwable != null) {
      Throwable exp = (Throwable) throwable;

      FirebaseCrashlytics.getInstance().recordException(exp);
    }

    SVGADynamicEntity base = giftBase;
    Bitmap map = bitmap;


    // The bitmap fills the "number" image slot of the SVGA animation, and this happens on failure
    // too.
    base.setDynamicImage(map, "number");


    // A lucky gift message gets "1125:380"; any other message gets "1125:300", the same ratio
    // NormalGiftLoadHandler uses.
    String ratio = giftMessage.isLuckyGiftMessage() ? "1125:380" : "1125:300";


    AbsAlphaVideoGiftView host = $this$handleWorkerThrowable;
    SVGAVideoEntity entry = queueItem;


    host.showSvgaBanner(entry, base, ratio, showLucky);
    return Unit.INSTANCE;
  }
}
