/*
 * Pairs a ProtocolClient with a mutable list of pending requests that starts out empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingRequests {
    public final ProtocolClient client;
    public final ArrayList pendingRequests = new ArrayList<>();

    public PendingRequests(ProtocolClient protocolClient) {
        this.client = protocolClient;
    }
}
