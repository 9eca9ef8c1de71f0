/*
 * Builds wire-format metric messages stamped with the current wall-clock time. Both counterMetric
 * and timerMetric take their timestamp from currentTimestamp.
 */
package norsavel.events;

import com.snapchat.kit.sdk.core.metrics.model.CounterMetric;
import com.snapchat.kit.sdk.core.metrics.model.OpMetric;
import com.snapchat.kit.sdk.core.metrics.model.TimerMetric;
import com.snapchat.kit.sdk.core.metrics.model.Timestamp;

import java.util.concurrent.TimeUnit;

/**
 * Factory that creates protobuf-able metrics.
 */
public final class MetricsFactory {
  public static final long MILLIS_PER_SECOND = TimeUnit.SECONDS.toMillis(1);
  public static final int NANOS_PER_MILLI = (int) TimeUnit.MILLISECONDS.toNanos(1);

  public static Timestamp currentTimestamp() {
    // Splits epoch millis into whole seconds and leftover nanos. For example, 1,234,567 ms becomes
    // seconds 1,234 and nanos 567 × 1,000,000 = 567,000,000. This fits in an int because the
    // remainder is at most 999.
    final long millis = System.currentTimeMillis();
    return new Timestamp.Builder()
        .seconds(millis / MILLIS_PER_SECOND)
        .nanos((int) (millis % MILLIS_PER_SECOND) * NANOS_PER_MILLI)
        .build();
  }

  public static OpMetric counterMetric(String name) {
    // Each counter message reports a count of exactly 1, for a single occurrence of the named
    // event.
    return new OpMetric.Builder()
        .counter_metric(
            new CounterMetric.Builder()
                .name(name)
                .count(1L)
                .timestamp(MetricsFactory.currentTimestamp())
                .build())
        .build();
  }

  public static OpMetric timerMetric(long latency, String name) {
    // The latency is stored as latency_millis, so callers must pass milliseconds.
    return new OpMetric.Builder()
        .timer_metric(
            new TimerMetric.Builder()
                .name(name)
                .latency_millis(latency)
                .timestamp(MetricsFactory.currentTimestamp())
                .build())
        .build();
  }
}
