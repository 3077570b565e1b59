/*
 * A mutable holder for a start and end value, an item list and a count.
 */
package unnamed;

import java.util.ArrayList;

public final class SequenceState {
    public long start;
    public long end;
    public ArrayList items;
    public int count;
}
