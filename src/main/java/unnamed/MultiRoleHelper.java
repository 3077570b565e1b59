/*
 * One object serving several unrelated roles, chosen by the type code given at construction and by
 * the object kept in target, which most methods cast to the type they need. Roles include a logger
 * that checks the level before building a message, a descriptor copy builder whose setters do
 * nothing and whose build returns target, and per-key event handler lists with a lock-free append.
 * Other roles are a page navigation stack, lookup of class descriptors from Java classes,
 * supertype neighbour listing, Parcel writing and a single-thread background loader. Each method
 * needs a helper built around the matching target; any other target ends in ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.elsalix.uikit.infra.TitleDirection;

import io.github.oshai.kotlinlogging.Level;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

public final class MultiRoleHelper implements MetadataLoader, DescriptorCopyBuilder, FeatureRole, ConstantsHolder, NeighborProvider, LoggerApi, ServiceRole {
    /**
     * The role code, fixed at construction. Only the int constructor and toString branch on it.
     */
    public final int type;
    /**
     * The role-specific delegate. The (int, boolean) constructor leaves it null, so methods that
     * cast it need it assigned first.
     */
    public Object target;

    /**
     * Type 21 builds a ValuesStore and, unless it is already disposed, enters it and marks it
     * entered. If it was already entered, reportIllegalState runs before enter. Every other type
     * gets a fresh ConcurrentRegistry, which emit and subscribe cast target to.
     */
    public MultiRoleHelper(int type) {
        this.type = type;
        switch (type) {
            case 21:
                {
                    ValuesStore store = new ValuesStore();
                    this.target = store;
                    if (!store.disposed) {
                        if (store.entered) {
                            ComposeChecks.reportIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.enter();
                        store.entered = true;
                    }
                    return;
                }
            default:
                this.target = new ConcurrentRegistry();
                return;
        }
    }

    /**
     * The flag is ignored and target stays null.
     */
    public MultiRoleHelper(int type, boolean flag) {
        this.type = type;
    }

    public MultiRoleHelper(int type, Object object) {
        this.type = type;
        this.target = object;
    }

    /**
     * Type 0 keeps the application context taken from the given context, not the context itself.
     */
    public MultiRoleHelper(Context context) {
        this.type = 0;
        this.target = context.getApplicationContext();
    }

    /**
     * Reads the provider's item state with the current snapshot entered, then returns provider.q.a
     * called with index, the state's intervals, provider.d and an ItemContentLambda bound to index
     * and that state.
     */
    public static MeasuredItem buildLazyItem(MultiRoleHelper helper, int index) {
        androidx.compose.foundation.lazy.b provider = (androidx.compose.foundation.lazy.b) helper.target;
        Snapshot snapshot = FormatSizeIcons.currentSnapshot();
        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        Snapshot previous = FormatSizeIcons.enterSnapshot(snapshot);
        ItemProviderState value;
        try {
            value = (ItemProviderState) ((ParcelableSnapshotMutableState) provider.f).getValue();
        } finally {
            FormatSizeIcons.restoreSnapshot(snapshot, previous, readObserver);
        }
        return provider.q.a(index, value.intervals, provider.d, new ItemContentLambda(index, value));
    }

    public MultiRoleHelper(final EditText editText) {
        this.type = 1;
        this.target = new EditTextHelper(editText, 20);
    }

    public MultiRoleHelper(final TextView textView) {
        this.type = 2;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Type 13 wraps the input in a BlockingAdapter with the default settings.
     */
    public MultiRoleHelper(final io.ktor.utils.io.jvm.javaio.a input) {
        this.type = 13;
        this.target = new BlockingAdapter(input, AdapterDefaults.DEFAULT);
    }

    /**
     * Each level method wraps the message supplier in a LogMessageLambda and passes it to log,
     * which invokes the wrapper only when that level is enabled.
     */
    @Override
    public void warn(final Function0 function0) {
        this.log(Level.WARN, new LogMessageLambda(6, function0));
    }

    /**
     * The descriptor copy setters ignore their arguments and return this, so calls can be chained
     * with no effect.
     */
    @Override
    public DescriptorCopyBuilder setValueParameters(final List list) {
        return this;
    }

    /**
     * Returns target cast to SimpleFunctionNode unchanged, whatever setters ran before.
     */
    @Override
    public FunctionDescriptorNode build() {
        return (SimpleFunctionNode) this.target;
    }

    @Override
    public void info(final Function0 function0) {
        this.log(Level.INFO, new LogMessageLambda(5, function0));
    }

    @Override
    public void trace(final Function0 function0) {
        this.log(Level.TRACE, new LogMessageLambda(3, function0));
    }

    /**
     * Given a class descriptor, lists one entry for each direct supertype whose declaration's
     * original is a class descriptor. Each entry is the result of target.a on that descriptor, or
     * the descriptor itself when that result is null. Supertypes with no declaration, or with one
     * that is not a class descriptor, are skipped.
     */
    @Override
    public Iterable getNeighbors(final Object o) {
        final kotlin.reflect.jvm.internal.impl.builtins.jvm.b mapper = (kotlin.reflect.jvm.internal.impl.builtins.jvm.b) this.target;
        final Collection supertypes = ((ClassDescriptorNode) o).getTypeConstructor().getSupertypes();
        // A null supertype collection fails here with NullPointerException.
        supertypes.getClass();
        final Iterable iterable = (Iterable) supertypes;
        final ArrayList list = new ArrayList<>();
        for (TypeBase typeBase : (Iterable<TypeBase>) iterable) {
            final Classifier declaration = typeBase.getConstructorDescriptor().getDeclarationDescriptor();
            ClassDescriptorNode result = null;
            Classifier original;
            if (declaration != null) {
                original = declaration.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptorNode classDescriptor;
            if (original instanceof ClassDescriptorNode) {
                classDescriptor = (ClassDescriptorNode) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                result = mapper.a(classDescriptor);
                if (result == null) {
                    result = classDescriptor;
                }
            }
            // result is still null only when the supertype gave no class descriptor, so nothing is
            // added for it.
            if (result != null) {
                list.add(result);
            }
        }
        return list;
    }

    /**
     * Runs one LoadTask, given this helper, the callback and the executor, on a pool of at most
     * one thread from a factory named "EmojiCompatInitializer". With core size 0 and core timeout
     * allowed, the thread ends after 15 idle seconds.
     */
    @Override
    public void load(final ValueHelper callback) {
        final NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        final LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();
        final TimeUnit seconds = TimeUnit.SECONDS;
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, seconds, workQueue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new LoadTask(this, callback, threadPoolExecutor, 1));
    }

    @Override
    public DescriptorCopyBuilder setModality(Modality modality) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setVisibility(final Visibility visibility) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setSignatureChange() {
        return this;
    }

    @Override
    public void error(final Throwable t, final Function0 function0) {
        this.logError(t, function0);
    }

    @Override
    public DescriptorCopyBuilder setPreserveSourceElement() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setDropOriginalInContainingParts() {
        return this;
    }

    @Override
    public void debug(final Function0 function0) {
        this.log(Level.DEBUG, new LogMessageLambda(4, function0));
    }

    /**
     * Maps the level ordinal to the matching enabled check: 0 trace, 1 debug, 2 info, 3 warn, 4
     * error. Ordinal 5 counts as disabled, and any other ordinal calls Errors.unreachable. When
     * enabled, a fresh LogEvent is filled by function1 and its message and cause go to the
     * same-level logger method.
     */
    public void log(final Level level, final Function1 function1) {
        final Logger2 logger = (Logger2) this.target;
        final int ordinal = level.ordinal();
        boolean enabled;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                Errors.unreachable();
                                return;
                            }
                            // Ordinal 5 never logs, so the supplier is never invoked for it.
                            enabled = false;
                        } else {
                            enabled = logger.isErrorEnabled(null);
                        }
                    } else {
                        enabled = logger.isWarnEnabled(null);
                    }
                } else {
                    enabled = logger.isInfoEnabled(null);
                }
            } else {
                enabled = logger.isDebugEnabled(null);
            }
        } else {
            enabled = logger.isTraceEnabled(null);
        }
        // The event is built only after the level check, so a disabled level costs no message
        // construction.
        if (enabled) {
            final LogEvent event = new LogEvent();
            function1.invoke(event);
            final String message = event.message;
            final Throwable cause = event.cause;
            final int ordinal2 = level.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    logger.debug(null, message, cause);
                    return;
                }
                if (ordinal2 == 2) {
                    logger.info(null, message, cause);
                    return;
                }
                if (ordinal2 == 3) {
                    logger.warn(null, message, cause);
                    return;
                }
                if (ordinal2 == 4) {
                    logger.error(null, message, cause);
                    return;
                }
                if (ordinal2 != 5) {
                    Errors.unreachable();
                    return;
                }
            } else {
                logger.trace(null, message, cause);
            }
        }
    }

    /**
     * Both error overloads come here. The cause, which may be null, travels with the supplier
     * inside the DispatchLambda4 that fills the event.
     */
    public void logError(final Throwable t, final Function0 function0) {
        this.log(Level.ERROR, new DispatchLambda4(function0, 8, t));
    }

    /**
     * Acts only when the manager has a host. It then clears the saved and stopped flags and walks
     * the active fragments, skipping nulls, and the first non-null fragment makes
     * FragmentChecks.fail run and ends the method.
     */
    public void noteStateNotSaved() {
        final FragmentManagerState manager = ((FragmentHost) this.target).manager;
        if (manager.host != null) {
            manager.stateSaved = false;
            manager.stopped = false;
            // Fails with NullPointerException when nonConfig is null, before any fragment is
            // looked at.
            manager.nonConfig.getClass();
            for (Object fragment : manager.store.getActiveFragments()) {
                if (fragment == null) {
                    continue;
                }
                FragmentChecks.fail();
                return;
            }
        }
    }

    /**
     * Pops the top page only when more than one page remains and canNavigate allows it. It then
     * cancels the removed page's scope and stores direction. For example, pages [A, B] lose B and
     * the method returns true, while [A] keeps its only page and returns false.
     */
    public boolean navigateBack(TitleDirection direction) {
        final NavigationStack stack = (NavigationStack) this.target;
        final SnapshotStateList pages = stack.pages;
        if (pages.size() > 1) {
            if (!stack.canNavigate()) {
                return false;
            }
            ((PageEntry) pages.remove(CollectionHelpers.lastIndex(pages))).scope.cancel();
            ((ParcelableSnapshotMutableState) stack.direction).setValue(direction);
            return true;
        }
        return false;
    }

    /**
     * A null destination throws before anything changes. When canNavigate is false the call
     * returns silently; otherwise the entry from createEntry is pushed and direction is stored.
     */
    public void navigateTo(Destination destination, TitleDirection direction) {
        destination.getClass();
        final NavigationStack stack = (NavigationStack) this.target;
        if (!stack.canNavigate()) {
            return;
        }
        stack.pages.add(stack.createEntry(destination));
        ((ParcelableSnapshotMutableState) stack.direction).setValue(direction);
    }

    /**
     * Delivers event to every handler node in the key's list. A key with no list returns quietly.
     * A failing handler doesn't stop delivery: the first throwable is rethrown after the walk,
     * with later ones added to it as suppressed.
     */
    public void emit(EventKey key, Object event) {
        try {
            ListNode head = (ListHead) ((ConcurrentRegistry) this.target).get(key);
            Throwable error = null;
            if (head != null) {
                Object next = head._next;
                next.getClass();
                // The list is circular with head as its sentinel, so the walk starts at head._next
                // and stops on coming back to head. Nodes that are not HandlerNode are skipped.
                for (ListNode node = (ListNode) next; !node.equals(head); node = ValueHelper.toNode(node._next)) {
                    if (node instanceof HandlerNode) {
                        HandlerNode handlerNode = (HandlerNode) node;
                        try {
                            Function1 handler = handlerNode.handler;
                            // The arity check sits inside the try, so a handler of the wrong shape
                            // is collected like any other handler failure.
                            TypeChecks.checkFunctionArity(1, handler);
                            handler.invoke(event);
                        } catch (Throwable e) {
                            // Keep delivering to the other handlers and report every failure together
                            if (error != null) {
                                ExceptionHelpers.addSuppressed(error, e);
                            } else {
                                error = e;
                            }
                        }
                    }
                }
            }
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unwrapped, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    // Reads exactly length bytes at offset, or returns null if the range is outside the file
    // Nested classes are looked up through their outer class, top-level ones through their package
    public ClassDescriptorNode resolveClass(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a javaClass) {
        // Recursion climbs to the outermost class, then each level looks up the next one in its
        // inner-classes scope by simple name. Null results at any level, or a classifier that is
        // not a class descriptor, give null.
        javaClass.getClass();
        QualifiedName fqName = javaClass.d();
        if (fqName != null) {
            LightClassOriginKind[] kinds = LightClassOriginKind.$VALUES;
        }
        Class declaringClass = javaClass.a.getDeclaringClass();
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a outerClass;
        if (declaringClass != null) {
            outerClass = new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            ClassDescriptorNode outer = resolveClass(outerClass);
            MemberScopeNode scope;
            if (outer != null) {
                scope = outer.getInnerClassesScope();
            } else {
                scope = null;
            }
            Classifier classifier;
            if (scope != null) {
                classifier = scope.getClassifier(javaClass.f(), NoLookupLocation.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            if (classifier instanceof ClassDescriptorNode) {
                return (ClassDescriptorNode) classifier;
            }
        } else if (fqName != null) {
            // A top-level class is looked up in the first package fragment for its name's parent.
            // A class with neither a declaring class nor a qualified name yields null.
            PackageFragment fragment = (PackageFragment) IterableHelpers.firstOrNull(CollectionHelpers.asList(((PackageFragmentProvider) this.target).getPackageFragments(fqName.parent())));
            if (fragment != null) {
                JavaPackageScope packageScope = fragment.components.packageScope;
                packageScope.getClass();
                return packageScope.findClassByJavaClass(javaClass.f(), javaClass);
            }
        }
        return null;
    }

    // Lock-free append of a new handler node before the list head
    public void subscribe(EventKey key, Function1 handler) {
        // getOrCreate returns the key's head, creating it through FactoryLambda(14) on first use,
        // so every subscriber and emit for a key share one list.
        ListNode node = new HandlerNode(handler);
        ListNode head = (ListHead) ((ConcurrentRegistry) this.target).getOrCreate(key, new FactoryLambda(14));
        // If head's prev doesn't point forward to head, correctPrev repairs it and the loop
        // rereads. A prev that is a RemovedMarker skips this check.
        while (true) {
            Object prev = head._prev;
            if (!(prev instanceof RemovedMarker)) {
                prev.getClass();
                ListNode prevNode = (ListNode) prev;
                if (prevNode._next != head) {
                    head.correctPrev(prevNode);
                    continue;
                }
            }
            ListNode prevNode = (ListNode) prev;
            // The new node's own links are set with lazySet because no other thread can reach the
            // node until the compareAndSet below publishes it.
            ListNode.PREV_UPDATER.lazySet(node, prevNode);
            AtomicReferenceFieldUpdater nextUpdater = ListNode.NEXT_UPDATER;
            nextUpdater.lazySet(node, head);
            do {
                // Linking succeeds only while prev's next is still head. The do-while retries as
                // long as that holds, and otherwise the outer loop rereads prev.
                if (nextUpdater.compareAndSet(prevNode, head, node)) {
                    while (true) {
                        Object headPrev = head._prev;
                        // After linking, head's prev is moved to the new node unless it has
                        // already changed or the node is no longer followed by head. If the node
                        // was marked removed meanwhile, correctPrev repairs head's prev.
                        if (headPrev instanceof RemovedMarker || node._next != head) {
                            return;
                        }
                        AtomicReferenceFieldUpdater prevUpdater = ListNode.PREV_UPDATER;
                        do {
                            if (prevUpdater.compareAndSet(head, headPrev, node)) {
                                if (node._next instanceof RemovedMarker) {
                                    headPrev.getClass();
                                    head.correctPrev((ListNode) headPrev);
                                }
                                return;
                            }
                        } while (prevUpdater.get(head) == headPrev);
                    }
                }
            } while (nextUpdater.get(prevNode) == head);
        }
    }

    @Override
    public DescriptorCopyBuilder setOwner(final DeclarationNode owner) {
        // Setters that call getClass only reject a null argument with NullPointerException; the
        // value itself is dropped.
        owner.getClass();
        return this;
    }

    @Override
    public DescriptorCopyBuilder setHiddenToOvercomeSignatureClash() {
        return this;
    }

    @Override
    public void error(final Function0 function0) {
        this.logError(null, function0);
    }

    @Override
    public DescriptorCopyBuilder setAdditionalAnnotations(final AnnotationSet annotations) {
        annotations.getClass();
        return this;
    }

    @Override
    public DescriptorCopyBuilder setHiddenForResolutionEverywhereBesidesSupercalls() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setReturnType(final TypeBase typeBase) {
        typeBase.getClass();
        return this;
    }

    @Override
    public String toString() {
        // Type 17 prints the package fragment followed by the key set of the map read from its
        // classes delegate. Other types use Object's default text.
        switch (this.type) {
            case 17:
                {
                    final PackageFragment fragment = (PackageFragment) this.target;
                    return fragment + ": " + ((Map) DelegateHelpers.getValue(fragment.classesDelegate, PackageFragment.PROPERTIES[0])).keySet();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public DescriptorCopyBuilder setCopyOverrides() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setOriginal(final NamedStep namedStep) {
        namedStep.getClass();
        return this;
    }

    @Override
    public DescriptorCopyBuilder setKind(final CallableMemberDescriptor$Kind callableMemberDescriptor$Kind) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setName(final ClassName className) {
        className.getClass();
        return this;
    }

    @Override
    public DescriptorCopyBuilder setJustForTypeSubstitution() {
        return this;
    }

    /**
     * The write methods need target to be a Parcel.
     */
    public void writeByte2(final byte b) {
        ((Parcel) this.target).writeByte(b);
    }

    public void writeFloat2(final float n) {
        ((Parcel) this.target).writeFloat(n);
    }

    /**
     * Writes a one-byte tag for the unit type, then the float value whenever the type is not 0.
     * For example, type 4294967296 writes tag 1 and the value, type 8589934592 writes tag 2 and
     * the value, and type 0 writes only tag 0. A type matching none of the three also writes tag 0
     * but is still followed by its float.
     */
    public void writeTextUnit(final long n) {
        final long b = TextUnitHelper.getType(n);
        byte n2 = 0;
        if (!TextUnitTypeHelper.isSame(b, 0L)) {
            if (TextUnitTypeHelper.isSame(b, 4294967296L)) {
                n2 = 1;
            } else if (TextUnitTypeHelper.isSame(b, 8589934592L)) {
                n2 = 2;
            }
        }
        this.writeByte2(n2);
        if (!TextUnitTypeHelper.isSame(TextUnitHelper.getType(n), 0L)) {
            this.writeFloat2(TextUnitHelper.getValue(n));
        }
    }

    /**
     * The generic cast is erased at run time, so any Throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
