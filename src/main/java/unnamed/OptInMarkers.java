/*
 * Holds one constant set of the qualified names kotlin.internal.NoInfer and kotlin.internal.Exact.
 */
package unnamed;

import java.util.Set;

public abstract class OptInMarkers {
    public static final Set ANNOTATION_NAMES = ArrayUtils.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});
}
