/*
 * Supplies the LifecycleOwner that paged views use to scope lifecycle-bound work.
 */
package app.paging;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleOwnerProvider {
    LifecycleOwner getLiftCycleOwner();
}
