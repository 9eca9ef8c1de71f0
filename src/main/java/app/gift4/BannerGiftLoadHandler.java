package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import ju.g_2;
import ju.y_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BannerGiftLoadHandler
    implements Function1 {

  public final AbsAlphaVideoGiftView view;
  public final long startTime;
  public final boolean showLucky;
  public final y_2 queueItem;
  public final g_2 giftBase;

  public BannerGiftLoadHandler(long startTime,
      AbsAlphaVideoGiftView view,
      g_2 giftBase,
      y_2 queueItem,
      boolean showLucky) {
    this.view = view;
    this.startTime = startTime;
    this.showLucky = showLucky;
    this.queueItem = queueItem;
    this.giftBase = giftBase;
  }

  @Override
  public final Object invoke(Object anyThrowable) {
    Throwable throwable = (Throwable) anyThrowable;
    AbsAlphaVideoGiftView $this$handleWorkerThrowable = view;
    long $this$giftStartTime = startTime;

    boolean showLucky = this.showLucky;

    int DEFAULT_INDEX = AbsAlphaVideoGiftView.DEFAULT_INDEX;

    AbsAlphaVideoGiftView $this$isCurrentRequest = $this$handleWorkerThrowable;
    long giftStartTime = $this$giftStartTime;

    // A stale request returns early, so nothing is reported or shown for it.
    if (!$this$isCurrentRequest.isCurrentRequest(giftStartTime, showLucky)) {
      return Unit.INSTANCE;
    }

    // report the failure as a non-fatal error
    if (throwable != null) {
      Throwable exp = (Throwable) throwable;

      FirebaseCrashlytics.getInstance().recordException(exp);
    }


    AbsAlphaVideoGiftView host = $this$handleWorkerThrowable;
    y_2 entry = queueItem;
    // Uses 267:82, the same ratio as OverlayGiftLoadHandler.
    String ratio = "267:82";
    g_2 base = giftBase;


    host.showSvgaBanner(entry, base, ratio, showLucky);
    return Unit.INSTANCE;
  }
}
