package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import at.b_2;

@Keep
public class NodeInfoBean {
    public String node;
    public int seq_buffer_size;
    public int idle_conn_time;

    @b_2("ping_interval_time")
    public int ping_time;

    @b_2("ack_timeout")
    public long ack_timeout = 0;

    @b_2("chat_ack")
    public boolean chat_ack = false;

    public long server_ts = 0;

    /**
     * Treats server_ts as seconds: 5 yields 5000 milliseconds. The long product avoids int
     * overflow.
     */
    public long getServerTsMillis() {
        return server_ts * 1000;
    }
}
