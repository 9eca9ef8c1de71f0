/*
 * Tracks the gap between the device clock and a server clock. updateServerTime records the offset
 * as local time minus server time and persists it, and getElapsedMillis subtracts that offset from
 * the current local time. ServerClockHolder creates one shared instance lazily and restores the
 * last saved offset. LOCK guards the reads and writes of the offset.
 */
package app.util3;

import storage.KeyValueStore;

public final class ServerClock {
    public long serverTime;
    public long clockOffset;

    public static final ServerClockHolder HOLDER                         = new ServerClockHolder();
    public static final byte[] LOCK                    = new byte[0];
    public static volatile ServerClock instance;

    public static ServerClock getInstance() {
        return HOLDER.getInstance();
    }


    public final long getElapsedMillis() {
        synchronized (LOCK) {
            // With a local time of 1500 and an offset of 600 this returns 900; with no update and
            // nothing stored, the offset is 0 and the plain local time is returned.
            return System.currentTimeMillis() - this.clockOffset;
        }
    }

    public final void updateServerTime(long serverTime) {
        // Negative times are ignored and leave the old offset in place.
        if (serverTime < 0) {
            return;
        }
        synchronized (LOCK) {
            this.serverTime = serverTime;
            this.clockOffset = System.currentTimeMillis() - this.serverTime;
            final KeyValueStore open = KeyValueStore.getInstance("__server_ts__");
            open.putLong("key_cs_diff", this.clockOffset);


        }
    }


    public static final class ServerClockHolder{
        public final ServerClock getInstance(){
            ServerClock instance = ServerClock.instance;
            if (instance == null) {
                ServerClock serverClock ;
                // The volatile field is checked again under the lock, so two first callers cannot
                // build two instances.
                synchronized(this){
                    if (ServerClock.instance != null) {
                        return ServerClock.instance;
                    }
                    serverClock = new ServerClock();
                    serverClock.serverTime = -1L;
                    KeyValueStore open = KeyValueStore.getInstance("__server_ts__");
                    serverClock.clockOffset = open.getLong( 0L,"key_cs_diff");
                    ServerClock.instance = serverClock;
                }
                return serverClock;
            }
            return instance;
        }
    }

}
