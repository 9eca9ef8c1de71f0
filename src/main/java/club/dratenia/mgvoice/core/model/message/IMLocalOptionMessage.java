/*
 * Base for client-side option messages whose payload is a ClientIdContainer under the JSON key
 * data.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMLocalOptionMessage extends IMBaseMessage {
    @SerializedName("data")
    public ClientIdContainer clientIdContainer;

    public IMLocalOptionMessage(int messageType) {
        super(messageType);
    }

    /**
     * Two messages match only when both type and container match, so messages of two option types
     * with the same container differ.
     */
    public boolean equals(final Object other) {
        return this == other || other instanceof IMLocalOptionMessage && getType() == (((IMLocalOptionMessage) other).getType()) && Intrinsics.areEqual(clientIdContainer, ((IMLocalOptionMessage) other).clientIdContainer);
    }

    /**
     * Uses only the container, which still agrees with equals: equal messages share a container
     * and so a hash. A null container hashes to 0.
     */
    public int hashCode() {
        ClientIdContainer container = clientIdContainer;
        return (container != null) ? container.hashCode() : 0;
    }

    public final ClientIdContainer getClientIdContainer() {
        return clientIdContainer;
    }

    public final void setClientIdContainer(ClientIdContainer container) {
        clientIdContainer = container;
    }
}
