/*
 * Holds an annotation's name and its argument map as a value object whose equality and hash use
 * both fields. toString turns the argument map into a list of key/value Pair objects, hands that
 * list to h70.z0 together with ArgumentFormatters.ARGUMENT, and wraps the returned text as '@' +
 * name + '(' + text + ')'.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class AnnotationInstance {

    public final String name;
    public final Map arguments;

    public AnnotationInstance(String name, Map arguments) {
        // Calling getClass on a null name throws NullPointerException, so name is never null;
        // arguments gets no such check.
        name.getClass();
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnnotationInstance) {
                AnnotationInstance other = (AnnotationInstance) o;
                // Both the name and the argument map must match; an object of any other class is
                // never equal.
                if (Objects2.h(this.name, other.name) && this.arguments.equals(other.arguments)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hash is the arguments' hash plus 31 times the name's hash, so it uses the same two
        // fields that equals compares.
        return this.arguments.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        Iterable properties;
        String closeBrackets;
        Map arguments = this.arguments;
        // An empty map maps to the shared EmptyList, and a single entry maps to a singleton list.
        // Only two or more entries allocate an ArrayList, presized to the map's size.
        if (arguments.size() == 0) {
            properties = (Iterable) EmptyList.INSTANCE;
        } else {
            Iterator it = arguments.entrySet().iterator();
            if (!it.hasNext()) {
                properties = (Iterable) EmptyList.INSTANCE;
            } else {
                Map.Entry entry = (Map.Entry) it.next();
                if (!it.hasNext()) {
                    properties = ColorListUtils.singletonListOf(new Pair(entry.getKey(), entry.getValue()));
                } else {
                    ArrayList list = new ArrayList(arguments.size());
                    list.add(new Pair(entry.getKey(), entry.getValue()));

                    // The first entry was already consumed by the single-entry test, so it is
                    // added before this loop reads the rest. For example, {a=1, b=2} yields
                    // [(a,1), (b,2)] in the map's iteration order.
                    do {
                        entry = (Map.Entry) it.next();
                        list.add(new Pair(entry.getKey(), entry.getValue()));
                    } while (it.hasNext());

                    properties = (Iterable) list;
                }
            }
        }

        closeBrackets = h70.z0(properties, null, null, null, ArgumentFormatters.ARGUMENT, 31);
        return "@" + this.name + '(' + closeBrackets + ')';
    }
}
