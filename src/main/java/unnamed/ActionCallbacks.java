/*
 * Callback contract notified as an action starts, stops, retries, yields a result or clears.
 */
package unnamed;

public interface ActionCallbacks extends Callback {
  void onStart();

  void onStop();

  void onRetry();

  void onResult(ActionResult t);

  void onClear();
}
