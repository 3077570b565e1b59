/*
 * Session holder with a mutable id, three empty lists and an empty insertion-ordered map. Its
 * constructor also walks Registry.all() as DefaultsSource items without storing anything from
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SessionState {
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final ArrayList thirdList;
    public final LinkedHashMap entries;
    public int id;

    public SessionState(int id, String module) {
        this.id = id;
        this.firstList = new ArrayList(0);
        this.secondList = new ArrayList(0);
        this.thirdList = new ArrayList(0);
        this.entries = new LinkedHashMap(0);
        DefaultsSource.Companion.getClass();
        Iterable iterable = Registry.all();
        new ArrayList<>();
        // Each element is cast to DefaultsSource, so other element types throw ClassCastException,
        // and getClass throws NullPointerException on a null element.
        for (DefaultsSource source : (Iterable<DefaultsSource>) iterable) {
            source.getClass();
        }
    }
}
