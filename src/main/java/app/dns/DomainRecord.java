/*
 * Mutable record of a domain's resolved IP, with an error count, a lifetime defaulting to 600, and
 * its creation time in milliseconds.
 */
package app.dns;

public final class DomainRecord {
    public String domain;
    public String ip;
    public int errorCount = 0;
    public int ttl = 600;
    public final long createdAt = System.currentTimeMillis();

    @Override
    public final String toString() {
        return "DomainRecord{domain='" + this.domain + '\'' + ", ip='" + this.ip + '\'' + ", time=" + this.createdAt + ", errorCount=" + this.errorCount + '}';
    }
}
