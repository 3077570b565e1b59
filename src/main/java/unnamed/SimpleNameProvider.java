/*
 * Computes a string prefix on demand. For kind 0 it takes the Collection built-in class, and for
 * any other kind the class named Array. It gets text for that class from renderer.q().b and keeps
 * only the part before that name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SimpleNameProvider implements Function0 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.impl.renderer.a renderer;
    public final BuiltInClasses classifier;

    public SimpleNameProvider(kotlin.reflect.jvm.internal.impl.renderer.a renderer, BuiltInClasses classifier, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.classifier = classifier;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BuiltInClasses classifier = this.classifier;
        kotlin.reflect.jvm.internal.impl.renderer.a renderer = this.renderer;
        switch (kind) {
            case 0:
                {
                    String rendered = renderer.q().b(classifier.getBuiltInClass(BuiltInClassNames.COLLECTION), renderer);
                    // getClass throws if the call returned null.
                    rendered.getClass();
                    int index = TextUtils.indexOf(rendered, "Collection", 0, false, 6);
                    // Example: the text a.b.Collection yields a.b., and if the name is not found
                    // the whole text comes back unchanged.
                    if (index != -1) {
                        return rendered.substring(0, index);
                    }
                    return rendered;
                }
            default:
                {
                    String rendered2 = renderer.q().b(classifier.getBuiltInClassByName("Array"), renderer);
                    rendered2.getClass();
                    int index2 = TextUtils.indexOf(rendered2, "Array", 0, false, 6);
                    // The same cut applies for Array, with the full text returned when the name is
                    // absent.
                    if (index2 != -1) {
                        return rendered2.substring(0, index2);
                    }
                    return rendered2;
                }
        }
    }
}
