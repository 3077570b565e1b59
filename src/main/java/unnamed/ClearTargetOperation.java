/*
 * Operation whose emit passes the NodeIndex in argument slot 0 first to context.primarySink.accept
 * and then to context.secondarySink.record. DEFAULT is a shared instance built with the counts 0,
 * 1 and 1.
 */
package unnamed;

public final class ClearTargetOperation extends AbstractSpec {

    public static final ClearTargetOperation DEFAULT;


    @Override
    public void emit(OperationArgs args, NodeApplier applier, GapBuffer writer, OperationContext context, LookupSource errorContext) {
        NodeIndex target = (NodeIndex) args.getObject(0);
        context.primarySink.accept(target);
        context.secondarySink.record(target);
    }


    public ClearTargetOperation(int argumentCount, int scopeCount, int extraCount) {
        super(argumentCount, scopeCount, extraCount);
    }

    static {
        DEFAULT = new ClearTargetOperation(0, 1, 1);
    }
}
