package unnamed;

/** An event of the port field (PortChangedEvent). */
public interface PortEvent {
}
