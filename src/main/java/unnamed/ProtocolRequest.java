/*
 * Read-only accessors for a request's id, name, max-tokens field and its streaming, enabled and
 * tools flags.
 */
package unnamed;

import com.elsalix.okia.protocol.MaxTokensField;

public interface ProtocolRequest {

    MaxTokensField getMaxTokens();

    String getName();

    boolean isStreaming();

    String getId();

    boolean isEnabled();

    boolean isToolsEnabled();
}
