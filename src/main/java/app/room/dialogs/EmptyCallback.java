/*
 * Result callback that ignores both failure and success, for calls whose outcome needs no
 * handling.
 */
package app.room.dialogs;

import app.result.ResultCallback;

public final class EmptyCallback implements ResultCallback<Object> {
    @Override
    public void onFailed(int i, String str) {
    }
    
    @Override
    public void onSuccess() {
    }
}
