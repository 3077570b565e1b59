/*
 * Holds a constant list of two class-name suffixes, "Kt$" then "$".
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ClassNameSuffixes {
    public static final List suffixes = CollectionsKt.listOf(new String[]{"Kt$", "$"});
}
