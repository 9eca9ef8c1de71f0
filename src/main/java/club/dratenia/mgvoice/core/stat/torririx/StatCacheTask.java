/*
 * Runnable that waits for the stat cache to load, then calls the policy's process with the
 * policy's own options. It saves the cache only when process returns true. If the weakly held
 * context has been collected, it does nothing.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class StatCacheTask implements Runnable {
    public final WeakReference<Context> ctx;
    public final SendAskGoodMessageContinuation policy;

    public StatCacheTask(SendAskGoodMessageContinuation policy, Context context) {
        this.policy = policy;
        this.ctx = new WeakReference<>(context);
    }

    @Override
    public final void run() {
        Context context = this.ctx.get();
        if (context != null) {
            StatCacheGate.getInstance().awaitLoaded(context);
            if (this.policy.process(context, this.policy.options)) {
                StatCache.getInstance().save(context);
            }
        }
    }
}
