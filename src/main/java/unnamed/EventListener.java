/*
 * Single-method callback interface that is handed an Event.
 */
package unnamed;

public interface EventListener {
    void onEvent(Event event);
}
