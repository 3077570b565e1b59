/*
 * Interface that returns a list for a boxed block index and reports whether the source is ready.
 */
package unnamed;

import java.util.List;

public interface LookupSource {
    List lookup(Integer blockIndex);

    boolean isReady();
}
