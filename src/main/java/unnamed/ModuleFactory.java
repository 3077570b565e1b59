package unnamed;

public final class ModuleFactory implements r96 {
    /**
     * Shared instance with kind 0.
     */
    public static final ModuleFactory ZERO = new ModuleFactory(0);
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override 
    public final ViewModelValue c(ModelKey scope, CreationArgs arguments) {
        // kind 0 instantiates the requested class; any other kind yields a fresh handle store
        switch (this.kind) {
            case 0:
                // Throws NullPointerException on a null scope in both branches, even though the
                // HandleStore branch never reads it.
                scope.getClass();
                return ModelInstantiator.create(ClassRefs.toJavaClass(scope));
            default:
                scope.getClass();
                return new HandleStore();
        }
    }
}
