/*
 * Runnable that shows the network-unavailable notice as a toast each time it runs.
 */
package room.message;

import club.dratenia.mgvoice.R;

import toast.ToastUtil;

public final class NetworkErrorToastCopy implements Runnable {
    @Override
    public final void run() {
        ToastUtil.show(R.string.notice_network_unavailable);
    }
}
