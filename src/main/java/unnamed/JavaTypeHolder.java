/*
 * Type wrapper whose Java type is the stored class itself and whose annotation collection is
 * always empty.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class JavaTypeHolder extends AnnotatedTypeBase {
    public final Class rawClass;

    public JavaTypeHolder(Class cls) {
        this.rawClass = cls;
    }

    @Override
    public final Type getJavaType() {
        return this.rawClass;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }
}
