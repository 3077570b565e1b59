/*
 * A color scheme provider that also exposes a transport, its capabilities and a copy of itself.
 */
package unnamed;

public interface ScopedTransport extends ColorSchemeProvider {
    ScopedTransport copy();

    Capabilities getCapabilities();

    Transport getTransport();
}
