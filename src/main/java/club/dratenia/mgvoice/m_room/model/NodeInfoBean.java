/*
 * Gson model of connection node settings: node, buffer size, idle time, ping interval, ack
 * timeout, a chat ack flag and the server time.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NodeInfoBean {
    public String node;
    public int seq_buffer_size;
    public int idle_conn_time;

    @SerializedName("ping_interval_time")
    public int ping_time;

    @SerializedName("ack_timeout")
    public long ack_timeout = 0;

    @SerializedName("chat_ack")
    public boolean chat_ack = false;

    public long server_ts = 0;

    /**
     * Treats server_ts as seconds and multiplies in long arithmetic, so 12 becomes 12000; a
     * missing server_ts stays 0 and yields 0.
     */
    public long getServerTsMillis() {
        return server_ts * 1000;
    }
}
