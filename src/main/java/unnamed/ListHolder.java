/*
 * Holds a mutable list of items that starts empty for each instance, while the ClassInfo is one
 * static value shared by all instances.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder implements ClassInfoOwner {
    @Override
    public final ClassInfo getClassInfo() {
        return classInfo;
    }

    public static final ClassInfo classInfo = new ClassInfo(ReflectionFactory.instance.kotlinClass(ListHolder.class));
    public final ArrayList items = new ArrayList();
}
