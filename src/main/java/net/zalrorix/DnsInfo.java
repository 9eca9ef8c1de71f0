/*
 * Plain holder of a host name, its IP address and an int type, with a toString that prints all
 * three fields.
 */
package net.zalrorix;

public final class DnsInfo {
    public String host;//域名
    public String ip;//IP
    public int type;

    public DnsInfo() {

    }

    public DnsInfo(String host, String ip, int type) {
        this.host = host;
        this.ip = ip;
        this.type = type;
    }

    @Override public String toString() {
        return "DnsInfo{" +
                "host='" + host + '\'' +
                ", ip='" + ip + '\'' +
                ", type=" + type +
                '}';
    }
}
