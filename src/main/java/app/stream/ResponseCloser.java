/*
 * Stream pair whose close ends the exchange by calling owner.complete(true, true, null) rather
 * than closing the buffers itself.
 */
package app.stream;

import buffer.ResponseBuffer;
import buffer.SourceBuffer;

import socket.Session;

public final class ResponseCloser extends Session.Streams {
    public final RoomApi2 owner;
    public final SourceBuffer source;

    public ResponseCloser(ResponseBuffer response, SourceBuffer source, RoomApi2 owner) {
        super(response, source);
        this.source = source;
        this.owner = owner;
    }

    @Override
    public void close() {
        owner.complete(true, true, null);
    }
}
