/*
 * Declares what a simple type answers: its nullability, constructor, arguments, annotations,
 * built-ins and member scope. It also declares ways to get a nullable or substituted form.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.types.BuiltinTool;

public interface SimpleTypeLike extends Candidate, SubstitutableElement {
    boolean isMarkedNullable();

    SimpleTypeLike makeNullable();

    RenderEffectWrapper getBuiltIns();

    ConstructorRef getConstructor();

    RenderEffectWrapper getMemberScope();

    AnnotationSet getAnnotations();

    SimpleTypeLike substitute(BuiltinTool substitutor);

    ArrayList getArguments();
}
