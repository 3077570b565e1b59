package unnamed;

public abstract class ResolvedClassFinder extends BuiltinSignatures {
    public static final int NONE = 0;

    /**
     * Returns null unless the callable's name is in specialNames. The cast means a callable that
     * is not a NamedDeclaration throws ClassCastException.
     */
    public static final CallableRef findResolvedClass(CallableRef callable) {
        ClassName name = ((NamedDeclaration) callable).getName();
        if (!BuiltinSignatures.specialNames.contains(name)) {
            return null;
        }
        return (CallableRef) kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.b(callable, OverrideLambdas.matcher);
    }
}
