package listener;

/**
 * Impression reporting of a StatRecyclerView: while enabled, each position that comes fully into
 * view and should be reported is reported.
 */
public interface StatShowItemEvent {
    boolean isStatEnabled();

    boolean shouldReport(int position);

    void report(int position);
}
