/*
 * A handle that can also be dismissed through one no-argument call.
 */
package unnamed;

public interface Dismissible extends Handle {
  void dismiss();
}
