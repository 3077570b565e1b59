/*
 * Declares one visit method per node type, thirteen in all. Each takes the node and a
 * caller-supplied data object and returns an untyped result, so one implementation can walk
 * members, types, functions and packages with its own context.
 */
package unnamed;

public interface Visitor {
    Object visitMember(MemberNode node, Object data);

    Object visitModule(ModuleNode node, Object data);

    Object visitClass(ClassNode node, Object data);

    Object visitGetter(GetterNode node, Object data);

    Object visitTypeParameter(TypeParameterNode node, Object data);

    Object visitAlias(AliasNode node, Object data);

    Object visitFunction(FunctionNode node, Object data);

    Object visitSetter(SetterNode node, Object data);

    Object visitPackage(PackageNode node, Object data);

    Object visitConstructor(ConstructorNode node, Object data);

    Object visitParameter(ParameterNode node, Object data);

    Object visitProperty(PropertyNode node, Object data);

    Object visitField(FieldNode node, Object data);
}
