/*
 * Callback that receives a loaded list with the request code that produced it, plus a reset
 * notification.
 */
package app.list;

import java.util.ArrayList;

public interface ListCallback<T> {
    void onListReady(ArrayList<T> list, int requestCode);

    void onReset();
}
