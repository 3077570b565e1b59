/*
 * Declares a class descriptor: member lookup by scope source and filter function, type parameters,
 * member scope, source element, subtype check and visitor dispatch.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ClassDescriptor extends NamedStep {
    Collection getContributedMembers(ScopeSource scopeSource, Function1 function1);
    List getParameters();
    MemberScope getMemberScope(ScopeSource scopeSource);
    SourceElement getSource();
    boolean isSubtypeOf(ClassDescriptor classDescriptor);
    Object visit(DescriptorVisitor descriptorVisitor);
}
