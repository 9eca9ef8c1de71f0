package norsavel.events;

import com.squareup.wire.Message;

/**
 * A callback that receives a response message.
 */

public interface MessageCallback<T> {
    /**
     * Handles the response message.
     */
    void handleResponse(Message result);
}
