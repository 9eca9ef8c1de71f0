/*
 * Mutable holder for a client id and a reason, mapped to the JSON keys "client_id" and "reason".
 * Equality and hashing both look only at clientId. Two containers with the same id but different
 * reasons are therefore equal, and they collapse into one entry in a set or map key.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class ClientIdContainer {
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("reason")
    public String reason;

    public ClientIdContainer(String clientId, String reason) {
        this.clientId = clientId;
        this.reason = reason;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getReason() {
        return this.reason;
    }

    /**
     * A null id hashes to 0. This matches equals, where two null ids compare equal through the
     * null-safe areEqual.
     */
    public int hashCode() {
        String id = this.clientId;
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientIdContainer)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.clientId, (Object) ((ClientIdContainer) obj).clientId)) {
            return true;
        }
        return false;
    }
}
