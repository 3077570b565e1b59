/*
 * One class holds two untyped slots, primary and secondary, whose contents depend on which
 * constructor ran and on kind. Each method casts those slots to the types its role expects. The
 * roles include opening shells, a type-system context that mostly forwards to TypeOps, a
 * saved-state registry over a SavedStateStore, pager snap offsets, an HTTP callback that resumes a
 * waiting target, string-to-id allocation and a depth-sorted node dispatch. Nothing checks kind
 * before a cast, so calling a method whose role does not match the slots fails at the cast. The
 * companion object holds JSON and tool-call helpers and a recursive walk over a node subtree.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillManager

import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.Lifecycle.State

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.libsu.LibsuBackend
import com.elsalix.libterm.backend.shizuku.ShizukuBackend
import com.elsalix.logging.Level

import io.ktor.server.config.ApplicationConfigurationException

import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

/**
 * Shared implementation whose role is selected by [kind]; [primary] and [secondary]
 * hold the state of the active role.
 */
class MultiRoleAdapter :
    ShellProvider, Cancellable, HttpCallback, LookupSource, SnapProvider, KeyedEntry,
    TypeContext {
    /**
     * Set once by every constructor. Only toString reads it, and only to tell kind 29 apart. All
     * other methods trust the caller to use them on an instance whose slots hold the expected
     * types.
     */
    val kind: Int
    /**
     * Both slots are mutable because autofillManager, runOnRecreation and dispatch replace
     * secondary after construction, the first two lazily and dispatch on every call.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Each listed kind fills the slots with fresh, empty state for one role. For example, kind 24
     * pairs an empty ConcurrentHashMap with AtomicInteger(0), which is the state idFor expects, so
     * the first id it hands out is 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                primary = MutableHolder()
                secondary = MutableHolder()
            }

            7 -> {
                // The pending queue for dispatch starts with 16 slots. secondary stays null here,
                // so the first dispatch call allocates its reuse array.
                primary = GrowableVector(arrayOfNulls<androidx.compose.ui.node.i>(16))
            }

            14 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }

            18 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }

            24 -> {
                primary = ConcurrentHashMap<String, Int>()
                // Counter read only by idFor. Because it starts at 0, new keys receive 0, 1, 2 and
                // so on in order of first use.
                secondary = AtomicInteger(0)
            }

            26 -> {
                primary = IndexedFactory(15)
                secondary = IndexedMapper(16)
            }

            28 -> {
                primary = GrowableVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }

            else -> {
                // Reached for every kind value not matched above, such as 0 or 99. The created
                // client goes in primary and a fixed host tag string goes in secondary.
                val client = NodeFunctions.createClient()
                primary = client
                secondary = "mcp-host"
            }
        }
    }

    /**
     * Only kind is set, so both slots stay null. A method that casts either slot to a non-null
     * type fails until something assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The general form: callers pick kind and supply both slots directly, for example two shell
     * backends for openShell or a ResumeTarget and a HeaderReader for the HTTP callbacks.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Kind 10 state used by sameConstructors: a map from one constructor to another, plus a
     * callback consulted first for equivalence.
     */
    constructor(overrides: HashMap<*, *>, equivalence: EquivalenceCallback) {
        kind = 10
        primary = overrides
        secondary = equivalence
    }

    /**
     * Kind 25 state for type-parameter erasure. primary is a lazy value that fallbackErasure reads
     * as an error type. secondary is a function created from MemoStorage that erasedBound calls
     * with an ErasureKey.
     */
    constructor(options: ErasureOptions) {
        kind = 25
        val storage = MemoStorage("Type parameter upper bound erasure results")
        // LazyInit and ErasureLambda both receive this, so they can call back into this instance's
        // erasure methods once invoked.
        primary = lazy(LazyInit(11, this))
        secondary = storage.createCache(ErasureLambda(1, this))
    }

    /**
     * Kind 17 wraps a SavedStateStore for the registry methods. secondary starts as a kind-16
     * adapter built by the (kind, value) constructor, whose primary is the same store.
     */
    constructor(store: SavedStateStore) {
        kind = 17
        primary = store
        secondary = MultiRoleAdapter(16, store)
    }

    constructor(value: Any?) {
        kind = 22
        primary = value
        // Records the thread that built the instance alongside the value.
        secondary = Thread.currentThread()
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        primary = value
    }

    /**
     * Kind 11 state for snapOffset and approachOffset. The pager state goes in primary and the
     * selector that picks the final offset goes in secondary.
     */
    constructor(state: PagerSnapState, selector: SnapSelector, spec: SnapSpec) {
        kind = 11
        primary = state
        secondary = selector
    }

    constructor(action: CancelAction) {
        kind = 8
        primary = action
        // A 0 flag that cancel flips to 1 with compare-and-set, so the action runs at most once.
        secondary = AtomicInt(0)
    }

    constructor(settings: Map<*, *>) {
        kind = 5
        primary = settings
        // Kind 5 keeps the settings map and a memo created from MemoStorage, which is handed this
        // through AnnotationLambda.
        secondary = MemoStorage("Java nullability annotation states").createMemo(AnnotationLambda(21, this))
    }

    constructor(values: LinkedHashMap<*, *>, prefix: String) {
        // Kind 0 state for stringList: the flat key/value map and the key prefix to read under.
        kind = 0
        primary = values
        secondary = prefix
        lazy(InitLambda(2, this))
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 29
        // Kind 29 converts both platform bounds to InsetValue at construction. toString prints the
        // converted values.
        primary = InsetValue.of(bounds.lowerBound)
        secondary = InsetValue.of(bounds.upperBound)
    }

    /**
     * Dispatches on the identity's ordinal. Ordinals 0 and 1 go to the backend in primary, 2 goes
     * to the one in secondary, and 3 returns the shared NoopShell. Any other ordinal reaches
     * Checks.unreachable and then yields null if that call returns.
     */
    override suspend fun openShell(identity: TerminalIdentity): Any? {
        val ordinal = identity.ordinal
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return NoopShell
                }
                Checks.unreachable()
                return null
            }
            return (secondary as ShizukuBackend).openShell(identity)
        }
        return (primary as LibsuBackend).openShell(identity)
    }

    /** Builds the JVM signature of a method and stores its qualifiers in the registry. */
    fun method(name: String, tag: String, function: (SignatureBuilder) -> Unit) {
        // The registry comes from primary and the owner prefix from secondary, so this needs the
        // (first, kind, second) style of setup. The callback must fill the builder before
        // parameters and returnType are read below.
        val entries = (primary as SignatureRegistry).entries
        val builder = SignatureBuilder(this, name, tag)
        function.invoke(builder)
        val owner = secondary as String
        val parameters = builder.parameters
        val descriptors = parameters.map { pair -> (pair as Pair<*, *>).first as String }
        val returnDescriptor = builder.returnType.first as String
        // The result has the form owner.name(params)return. Parameter descriptors pass through
        // NameFormatters.parameter and are joined with no separator. A return descriptor of one
        // character is kept as is. For example, owner "java/lang/String", name "length", no
        // parameters and return "I" give "java/lang/String.length()I". Longer return descriptors
        // go through TextConcat.wrap with 'L' and ';'.
        val signature = owner + "." + StringBuilder().append(name).append('(')
            .append(descriptors.joinToString("", transform = NameFormatters.parameter))
            .append(')')
            .append(if (returnDescriptor.length > 1) TextConcat.wrap(';', "L", returnDescriptor) else returnDescriptor)
            .toString()
        val returnQualifiers = builder.returnType.second as TypeQualifiers
        val qualifiers = parameters.map { pair -> (pair as Pair<*, *>).second as TypeQualifiers }
        // Keyed by the full signature, so a second call with the same name, parameters and return
        // replaces the earlier enhancement in the map.
        entries.put(signature, MethodEnhancement(returnQualifiers, qualifiers, builder.extras))
    }

    /**
     * True only when the lower and upper bounds differ in marked nullability. For a non-flexible
     * type both helpers return the type itself, so the answer is false.
     */
    override fun hasFlexibleNullability(type: TypeRef): Boolean {
        return TypeOps.isMarkedNullable(lowerBound(type)) != TypeOps.isMarkedNullable(upperBound(type))
    }

    /**
     * Prefers the star-projected default type when both it and the projection exist. Otherwise it
     * falls back to the kind-25 lazy error type in primary.
     */
    fun fallbackErasure(context: ErasureContext): UnwrappedTypeNode {
        val defaultType = context.defaultType
        if (defaultType != null) {
            val projected = TypeTransforms.starProjected(defaultType)
            if (projected != null) {
                return projected
            }
        }
        // The first read initialises the lazy value. Later calls get the same object back.
        return (primary as Lazy<*>).value as ErrorTypeNode
    }

    /**
     * A type counts as definitely not-null when it is simple and TypeOps can give it a not-null
     * form. A flexible type yields false here.
     */
    override fun isDefinitelyNotNullType(type: TypeRef): Boolean {
        val simple = TypeOps.asSimpleType(type)
        return (if (simple != null) TypeOps.asNotNullType(simple) else null) != null
    }

    fun erasedBound(parameter: TypeParameterNode, context: ErasureContext): TypeNode {
        // Every request goes through the kind-25 function in secondary, keyed by the pair of
        // parameter and context.
        return (secondary as MemoizedFunction).invoke(ErasureKey(parameter, context)) as TypeNode
    }

    override fun simpleTypeOf(type: TypeNode): PlainType? {
        return TypeOps.asSimpleType(type)
    }

    /** Returns a stable id for [key], allocating the next one on first use. */
    fun idFor(key: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val existing = ids[key]
        if (existing != null) {
            return existing
        }
        val id: Int
        synchronized(ids) {
            val again = ids[key]
            if (again != null) {
                id = again
            } else {
                id = (secondary as AtomicInteger).getAndIncrement()
                ids.putIfAbsent(key, id)
            }
        }
        return id
    }

    override fun isDefinitelyNotNull(type: SimpleTypeRef): Boolean {
        return TypeOps.asNotNullType(type) != null
    }

    /** Reads the list stored as "<prefix>.size" and "<prefix>.<index>" entries. */
    fun stringList(): ArrayList<String> {
        val values = primary as Map<String, String>
        val prefix = secondary as String
        val size = values[CommonUtils.childKey(prefix, "size")]
            ?: throw ApplicationConfigurationException(Messages.concat("Property ", prefix, ".size not found."), null)
        val result = ArrayList<String>()
        for (index in 0 until size.toInt()) {
            result.add(values[CommonUtils.childKey(prefix, index.toString())]!!)
        }
        return result
    }

    /**
     * Takes the pager state from primary and the selector from secondary. Among the visible pages
     * it finds the nearest offset at or below zero (lower) and the nearest at or above zero
     * (upper).
     */
    override fun snapOffset(velocity: Float): Float {
        val state = primary as PagerSnapState
        val pages = state.layoutInfo().visiblePages
        val count = pages.size
        var lower = Float.NEGATIVE_INFINITY
        var upper = Float.POSITIVE_INFINITY
        for (index in 0 until count) {
            val page = pages[index] as PageInfo
            LayoutMath.viewportExtent(state.layoutInfo())
            state.pageCount()
            // Offsets are measured from zero, and a page at exactly 0 counts for both sides. For
            // offsets -120, 30 and 400, lower becomes -120 and upper becomes 30.
            val distance = page.offset - 0.0f
            if (distance <= 0.0f && distance > lower) {
                lower = distance
            }
            if (distance >= 0.0f && distance < upper) {
                upper = distance
            }
        }
        // When only one side has a page, both bounds take that value. With no visible pages both
        // stay infinite, and the check after the selector turns an infinite choice into 0.
        if (lower == Float.NEGATIVE_INFINITY) {
            lower = upper
        }
        if (upper == Float.POSITIVE_INFINITY) {
            upper = lower
        }
        // At the end of the content, a forward fling may only settle in place, so both bounds
        // become 0. Otherwise only the forward bound is zeroed.
        if (!state.canScrollForward()) {
            if (SupportFunctions.isForward(state, velocity)) {
                lower = 0.0f
                upper = 0.0f
            } else {
                upper = 0.0f
            }
        }
        // At the start of the content the backward bound is pinned to 0. When the fling is not
        // forward, the other bound is pinned as well.
        if (!state.canScrollBackward()) {
            val forward = SupportFunctions.isForward(state, velocity)
            lower = 0.0f
            if (!forward) {
                upper = 0.0f
            }
        }
        // The selector picks from lower, upper or 0. Any other result is reported through
        // DebugChecks.fail but still returned unless it is infinite.
        val chosen = ((secondary as SnapSelector).invoke(velocity, lower, upper) as Number).toFloat()
        if (chosen != lower && chosen != upper && chosen != 0.0f) {
            DebugChecks.fail("Final Snapping Offset Should Be one of $lower, $upper or 0.0")
        }
        if (chosen == Float.POSITIVE_INFINITY || chosen == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return chosen
    }

    /**
     * Looks up the service from the Context in primary on first use and caches it in secondary.
     * Later calls skip the lookup. It returns null only when the lookup fails and
     * Checks.illegalState returns.
     */
    fun autofillManager(): AutofillManager? {
        val cached = secondary as AutofillManager?
        if (cached == null) {
            val manager = (primary as Context).getSystemService(AutofillManager::class.java)
            if (manager != null) {
                secondary = manager
                return manager
            }
            Checks.illegalState("Could not locate AutofillManager from context")
            return null
        }
        return cached
    }

    override fun isClassType(type: SimpleTypeRef): Boolean {
        return TypeOps.isClassConstructor(TypeOps.constructorOf(type))
    }

    /**
     * A linear scan under the store's lock, so it sees a consistent provider map while
     * registerProvider runs elsewhere. It returns null when no key matches.
     */
    fun providerFor(key: String): StateProvider? {
        val store = primary as SavedStateStore
        synchronized(store.lock) {
            for (entry in store.providers.entries) {
                val entryKey = entry.key as String
                val provider = entry.value as StateProvider
                if (entryKey == key) {
                    return provider
                }
            }
            return null
        }
    }

    /**
     * Reads the whole body and the headers, using the HeaderReader in secondary, and resumes the
     * target in primary with the status. An IOException while reading resumes it with an empty
     * outcome instead. The finally block closes the response on both paths, after the resume.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val target = primary as ResumeTarget
        try {
            val body = response.body
            val bytes = body?.bytes()
            target.resume(HttpOutcome(response.status, HeaderReader.read(secondary as HeaderReader, response), bytes))
        } catch (e: IOException) {
            target.resume(HttpOutcome(null, emptyMap(), null))
            return
        } finally {
            response.close()
        }
    }

    /**
     * Builds checker state that uses this instance as its type context, with the default
     * preparator and refiner and three flags set to true.
     */
    fun newCheckerState(): CheckerState {
        val refiner = DefaultRefiner.DEFAULT
        val preparator = DefaultPreparator.DEFAULT
        return CheckerState(true, true, true, this, preparator, refiner)
    }

    /**
     * A negative parent in the table in secondary means there is nothing to add, so only the base
     * list from primary is returned. Otherwise the collected traces come first, followed by the
     * base entries.
     */
    override fun lookup(key: Int?): List<*> {
        val base = (primary as LookupSource).lookup(null)
        val table = secondary as GroupTable
        val parent = table.parent
        if (parent < 0) {
            return base
        }
        return GroupTraces.collect(table, key, parent, table.dataAt(table.groups, parent)) + base
    }

    fun notifyVisibilityChanged(view: View, virtualId: Int, visible: Boolean) {
        // notifyViewVisibilityChanged exists on AutofillManager only from API 27, so older devices
        // skip the call. The !! assertion fails if no manager could be found.
        if (Build.VERSION.SDK_INT >= 27) {
            autofillManager()!!.notifyViewVisibilityChanged(view, virtualId, visible)
        }
    }

    override fun supertypePolicy(type: SimpleTypeRef): SupertypePolicy {
        return TypeOps.supertypePolicy(this, type)
    }

    /**
     * Unwraps a not-null wrapper to the type it was made from. A type with no such wrapper, or one
     * without an original, is returned cast as it is.
     */
    fun originalOrSelf(type: SimpleTypeRef): RigidTypeRef {
        val notNull = TypeOps.asNotNullType(type)
        if (notNull != null) {
            val original = notNull.original
            if (original != null) {
                return original
            }
        }
        return type as RigidTypeRef
    }

    override fun candidateTypes(type: SimpleTypeRef): Collection<*> {
        return TypeOps.candidateTypes(this, type)
    }

    /**
     * Attaches the store on first use. Restoring is allowed only while the owner's lifecycle is
     * below STARTED, for example CREATED, and only once. A second call reports through
     * Checks.illegalState, and a call at STARTED or later reports through Failures.stateError.
     */
    fun restoreState(bundle: Bundle?) {
        val store = primary as SavedStateStore
        val owner = store.owner
        if (!store.attached) {
            store.attach()
        }
        if (owner.lifecycle().currentState.compareTo(State.STARTED) < 0) {
            if (!store.restored) {
                // The registry's saved bundle is read only when the incoming bundle has the key.
                // Otherwise restoredState becomes null, yet the store is still marked restored.
                store.restoredState =
                    if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                        SupportFunctions.bundleFor("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
                    else null
                store.restored = true
                return
            }
            Checks.illegalState("SavedStateRegistry was already restored.")
            return
        }
        Failures.stateError("performRestore cannot be called when owner is ", owner.lifecycle().currentState)
    }

    override fun withNotNull(type: TypeRef): TypeRef {
        return TypeOps.withNotNull(type)
    }

    /**
     * Merges restored entries that no component has consumed yet with a fresh bundle from each
     * provider. Provider bundles are written after putAll, so a provider overrides a leftover
     * entry with the same key.
     */
    fun saveState(outBundle: Bundle) {
        val store = primary as SavedStateStore
        val state = Bundles.of(*arrayOf<Pair<String, Any?>>())
        val restored = store.restoredState
        if (restored != null) {
            state.putAll(restored)
        }
        synchronized(store.lock) {
            for (entry in store.providers.entries) {
                val key = entry.key as String
                val saved = (entry.value as StateProvider).saveState()
                state.putBundle(key, saved)
            }
        }
        // When nothing was restored and no providers exist, outBundle is left untouched rather
        // than given an empty entry.
        if (!state.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * A target already completed, for example by onResponse, is left alone, so it is resumed at
     * most once from this path.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val target = primary as ResumeTarget
        if (target.isCompleted()) {
            return
        }
        target.resume(HttpOutcome(null, emptyMap(), null))
    }

    /**
     * Duplicate keys throw IllegalArgumentException and keep the first provider. The check and the
     * insert share one locked block, so two threads cannot both register the same key.
     */
    fun registerProvider(key: String, provider: StateProvider) {
        val store = primary as SavedStateStore
        synchronized(store.lock) {
            if (store.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            store.providers.put(key, provider)
        }
    }

    override fun isReady(): Boolean {
        return (primary as LookupSource).isReady()
    }

    /**
     * Only allowed while the store still allows saving. Otherwise Checks.illegalState reports it.
     * The Recreator is created on first use and kept in secondary for later calls.
     */
    fun runOnRecreation() {
        if ((primary as SavedStateStore).savingAllowed) {
            val current = secondary as Recreator?
            secondary = current ?: Recreator(this)
            try {
                // Reflection confirms a no-argument constructor exists before the class name is
                // recorded. A missing constructor is rethrown as IllegalArgumentException with the
                // cause attached.
                RecreatedComponent::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException(
                    "Class " + RecreatedComponent::class.java.simpleName +
                        " must have default constructor in order to be automatically recreated", e
                )
            }
            val recreator = secondary as Recreator?
            if (recreator != null) {
                val name = RecreatedComponent::class.java.name
                (recreator.classNames as LinkedHashSet<String>).add(name)
            }
            return
        }
        Checks.illegalState("Can not perform this action after onSaveInstanceState")
    }

    override fun noteType(type: SimpleTypeRef) {
        TypeOps.noteType(type)
    }

    /** Collects the erased upper bounds of the first bound in [bounds]. */
    fun erasedUpperBounds(
        eraser: kotlin.reflect.jvm.internal.impl.types.a,
        bounds: List<*>,
        context: ErasureContext
    ): Set<Any?>? {
        // Only the first element of bounds is examined. An empty list gives an empty set, and a
        // first bound whose classifier is neither a class nor a type parameter also adds nothing.
        val substitutor = eraser.a
        return buildSet<Any?> {
            val iterator = bounds.iterator()
            if (iterator.hasNext()) {
                val bound = iterator.next() as TypeNode
                val classifier = bound.typeConstructor().classifier()
                if (classifier is ClassNode) {
                    val visited = context.visited
                    val unwrapped = bound.unwrapped()
                    val replaced: UnwrappedTypeNode
                    if (unwrapped is FlexTypeNode) {
                        var lower = unwrapped.lower
                        // The lower and upper bounds of a flexible type get their arguments
                        // replaced separately, using the same rule, and are then recombined below.
                        // A constructor with no parameters or no classifier is kept unchanged.
                        if (!lower.typeConstructor().parameterList().isEmpty() && lower.typeConstructor().classifier() != null) {
                            val parameters = lower.typeConstructor().parameterList()
                            // Visited or unsubstitutable arguments become star projections.
                            val arguments = parameters.map { item ->
                                val parameter = item as TypeParameterNode
                                var projection = bound.arguments().getOrNull(parameter.index) as ProjectionNode?
                                val seen = visited != null && visited.contains(parameter)
                                // An argument is kept only when the bound has one at the
                                // parameter's index, the parameter is not in the visited set, and
                                // the substitutor gives a non-null result for its type. Otherwise
                                // a star projection for that parameter takes its place.
                                if (!(projection != null && !seen && substitutor.substitute(projection.type()) != null)) {
                                    projection = StarProjectionNode(parameter)
                                }
                                projection
                            }
                            lower = ArgumentReplacer.replace(lower, arguments)
                        }
                        var upper = unwrapped.upper
                        if (!upper.typeConstructor().parameterList().isEmpty() && upper.typeConstructor().classifier() != null) {
                            val parameters = upper.typeConstructor().parameterList()
                            val arguments = parameters.map { item ->
                                val parameter = item as TypeParameterNode
                                var projection = bound.arguments().getOrNull(parameter.index) as ProjectionNode?
                                val seen = visited != null && visited.contains(parameter)
                                if (!(projection != null && !seen && substitutor.substitute(projection.type()) != null)) {
                                    projection = StarProjectionNode(parameter)
                                }
                                projection
                            }
                            upper = ArgumentReplacer.replace(upper, arguments)
                        }
                        replaced = FlexTypeFactory.create(lower, upper)
                    } else {
                        // Because buildSet is inline, this return leaves erasedUpperBounds itself
                        // with null rather than just ending the builder.
                        if (unwrapped !is PlainType) {
                            Checks.unreachable()
                            return null
                        }
                        if (!unwrapped.typeConstructor().parameterList().isEmpty() && unwrapped.typeConstructor().classifier() != null) {
                            val parameters = unwrapped.typeConstructor().parameterList()
                            val arguments = parameters.map { item ->
                                val parameter = item as TypeParameterNode
                                var projection = bound.arguments().getOrNull(parameter.index) as ProjectionNode?
                                val seen = visited != null && visited.contains(parameter)
                                if (!(projection != null && !seen && substitutor.substitute(projection.type()) != null)) {
                                    projection = StarProjectionNode(parameter)
                                }
                                projection
                            }
                            replaced = ArgumentReplacer.replace(unwrapped, arguments)
                        } else {
                            replaced = unwrapped
                        }
                    }
                    // The replaced type, carrying what it inherits from the unwrapped bound, is
                    // added through the eraser with OUT variance.
                    add(eraser.f(EnhancementUtils.inherit(replaced, unwrapped), Variance.OUT_VARIANCE))
                } else if (classifier is TypeParameterNode) {
                    val visited = context.visited
                    // A parameter already in the visited set gets the fallback erasure. Otherwise
                    // its own upper bounds are erased recursively with the same context, and all
                    // of the results are added.
                    if (visited != null && visited.contains(classifier)) {
                        add(fallbackErasure(context))
                    } else {
                        val upperBounds = classifier.upperBounds
                        addAll(erasedUpperBounds(eraser, upperBounds, context)!!)
                    }
                }
            }
        }
    }

    override fun parameterCount(constructor: ConstructorRef): Int {
        return TypeOps.parameterCount(constructor)
    }

    /**
     * The kind-18 list in secondary receives the whole group as a single element rather than its
     * contents.
     */
    fun addGroup(group: ArrayList<*>) {
        (secondary as ArrayList<Any?>).add(group)
    }

    /**
     * Gives the upper bound of a flexible type. Any other type is returned as a simple type, and
     * the !! assertion fails if it cannot be viewed that way.
     */
    override fun upperBound(type: TypeRef): SimpleTypeRef {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            val upper = TypeOps.upperBoundOf(flexible)
            if (upper != null) {
                return upper
            }
        }
        return TypeOps.asSimpleType(type)!!
    }

    /**
     * Appends the added and removed entries to the two kind-18 lists, keeping duplicates and
     * order.
     */
    fun mergeFrom(changes: PendingChanges) {
        (primary as ArrayList<Any?>).addAll(changes.added)
        (secondary as ArrayList<Any?>).addAll(changes.removed)
    }

    override fun asCapturedType(type: RigidTypeRef): CapturedRef? {
        return TypeOps.asCapturedType(this, type)
    }

    /**
     * An empty list is reported through Checks.illegalState. A single type is returned unchanged.
     * Otherwise the lower bound of every type is collected, and any element that is neither plain
     * nor flexible stops the method with null.
     */
    override fun intersect(types: ArrayList<*>): TypeRef? {
        val size = types.size
        if (size != 0) {
            if (size != 1) {
                val lowers = ArrayList<Any?>()
                var anyError = false
                var anyFlexible = false
                for (item in types) {
                    val type = item as UnwrappedTypeNode
                    anyError = anyError || CommonUtils.isErrorType(type)
                    val simple: PlainType
                    if (type is PlainType) {
                        simple = type
                    } else {
                        if (type !is FlexTypeNode) {
                            Checks.unreachable()
                            return null
                        }
                        simple = type.lower
                        anyFlexible = true
                    }
                    lowers.add(simple)
                }
                // One error type among the inputs is enough to return an error type of the
                // intersection kind, whose text is the list's string form.
                if (anyError) {
                    return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                }
                val checker = kotlin.reflect.jvm.internal.impl.types.checker.b.a_2
                // With no flexible inputs, the lower bounds are passed to checker.b once.
                // Otherwise the lowers and the per-element upperIfFlexible values are each passed
                // to it, and the two results form a new flexible type.
                if (!anyFlexible) {
                    return checker.b(lowers)
                }
                val uppers = ArrayList<Any?>()
                for (item in types) {
                    uppers.add(FlexTypeBounds.upperIfFlexible(item as UnwrappedTypeNode))
                }
                return FlexTypeFactory.create(checker.b(lowers), checker.b(uppers))
            }
            return types.single() as UnwrappedTypeNode
        }
        Checks.illegalState("Expected some types")
        return null
    }

    override fun asTypeArgument(type: TypeRef): ArgumentRef {
        return TypeOps.asTypeArgument(type)
    }

    override fun projectionOf(constructor: CapturedConstructorRef): ArgumentRef {
        return TypeOps.projectionOf(constructor)
    }

    override fun identicalArguments(first: SimpleTypeRef, second: SimpleTypeRef): Boolean {
        return TypeOps.identicalArguments(first, second)
    }

    override fun parameterAt(constructor: ConstructorRef, index: Int): ParameterRef {
        return TypeOps.parameterAt(constructor, index)
    }

    /**
     * Both arguments must be ConstructorNode, or Checks.illegalArgument is called. The answer is
     * true when TypeOps matches them, when the callback in secondary calls them equivalent, or
     * when the override map in primary sends either one to the other. With overrides {X→Y}, both
     * (X, Y) and (Y, X) return true.
     */
    override fun sameConstructors(first: ConstructorRef, second: ConstructorRef): Boolean {
        if (first is ConstructorNode) {
            if (second is ConstructorNode) {
                if (!TypeOps.sameConstructor(first, second)) {
                    val overrides = primary as Map<*, *>?
                    if (!(secondary as EquivalenceCallback).areEquivalent(first, second)) {
                        if (overrides != null) {
                            val mappedFirst = overrides[first] as ConstructorNode?
                            val mappedSecond = overrides[second] as ConstructorNode?
                            if (mappedFirst != null && mappedFirst == second || mappedSecond != null && mappedSecond == first) {
                                return true
                            }
                        }
                        return false
                    }
                }
                return true
            }
            Checks.illegalArgument("Failed requirement.")
            return false
        }
        Checks.illegalArgument("Failed requirement.")
        return false
    }

    override fun isCaptured(type: SimpleTypeRef): Boolean {
        // Looks for a captured type under any not-null wrapper by going through originalOrSelf
        // first.
        val simple = TypeOps.asSimpleType(type)
        return (if (simple != null) TypeOps.asCapturedType(this, originalOrSelf(simple)) else null) != null
    }

    override fun isRawType(type: TypeRef): Boolean {
        return type is RawTypeNode
    }

    override fun dependsOn(parameter: ParameterRef, constructor: ConstructorRef): Boolean {
        return TypeOps.dependsOn(parameter, constructor)
    }

    override fun noteNullability(type: SimpleTypeRef) {
        TypeOps.noteNullability(type)
    }

    override fun argumentCount(type: TypeRef): Int {
        return TypeOps.argumentCount(type)
    }

    override fun asFlexibleType(type: TypeRef): FlexTypeRef? {
        return TypeOps.asFlexibleType(type)
    }

    override fun isCapturedImpl(type: CapturedRef): Boolean {
        return type is CapturedTypeNode
    }

    /**
     * A non-simple type takes its constructor from its lower bound, so a flexible type reports its
     * lower bound's constructor.
     */
    override fun constructorOf(type: TypeRef): ConstructorRef {
        val simple = TypeOps.asSimpleType(type)
        return TypeOps.constructorOf(simple ?: lowerBound(type))
    }

    override fun cancel() {
        // Compare-and-set from 0 to 1 lets only the first caller run the action. Later or
        // concurrent calls see 1 and do nothing.
        if ((secondary as AtomicInt).compareAndSet(0, 1)) {
            (primary as CancelAction).invoke()
        }
    }

    override fun isStarProjection(argument: ArgumentRef): Boolean {
        return TypeOps.isStarProjection(argument)
    }

    override fun isClassConstructor(constructor: ConstructorRef): Boolean {
        return TypeOps.isClassConstructor(constructor)
    }

    /**
     * Always throws, so this adapter cannot serve as a keyed entry that needs a key.
     */
    override fun key(): EntryKey {
        throw UnsupportedOperationException("Not supported")
    }

    override fun captureArguments(type: SimpleTypeRef): SimpleTypeRef {
        return TypeOps.captureArguments(type)
    }

    override fun makeNonNullable(type: SimpleTypeRef): SimpleTypeRef {
        return TypeOps.withNullability(type, false)
    }

    override fun asSimpleType(type: TypeRef): SimpleTypeRef? {
        return TypeOps.asSimpleType(type)
    }

    override fun asCaptured(type: SimpleTypeRef): CapturedRef? {
        return TypeOps.asCapturedType(this, originalOrSelf(type))
    }

    override fun isDenotable(constructor: ConstructorRef): Boolean {
        return TypeOps.isDenotable(constructor)
    }

    /**
     * Accepts a simple type, giving its argument count, or an ArgumentList, giving its size. Any
     * other input is reported through Failures.typeError with its class name, then 0 is returned.
     */
    override fun listSize(list: ArgumentListRef): Int {
        if (list is SimpleTypeRef) {
            return TypeOps.argumentCount(list)
        }
        if (list is ArgumentList) {
            return list.size
        }
        val builder = StringBuilder("unknown type argument list type: ").append(list)
        val type = list.javaClass
        Failures.typeError(builder, ClassNames.shared.nameOf(type))
        return 0
    }

    override fun isProjectionNotNull(type: CapturedRef): Boolean {
        return TypeOps.isProjectionNotNull(type)
    }

    override fun argumentVariance(argument: ArgumentRef): TypeVariance {
        return TypeOps.argumentVariance(argument)
    }

    override fun isLiteralConstructor(constructor: ConstructorRef): Boolean {
        return TypeOps.isLiteralConstructor(constructor)
    }

    override fun noteFlexible(type: TypeRef) {
        TypeOps.asFlexibleType(type)
    }

    /**
     * Same dispatch as listSize, for rigid types and ArgumentList. An ArgumentList slot that holds
     * null fails its !! assertion.
     */
    override fun listArgumentAt(list: ArgumentListRef, index: Int): ArgumentRef? {
        if (list is RigidTypeRef) {
            return TypeOps.argumentAt(list, index)
        }
        if (list is ArgumentList) {
            return list[index]!! as ArgumentRef
        }
        val builder = StringBuilder("unknown type argument list type: ").append(list)
        val type = list.javaClass
        Failures.typeError(builder, ClassNames.shared.nameOf(type))
        return null
    }

    override fun argumentType(argument: ArgumentRef): TypeRef {
        return TypeOps.argumentType(this, argument)
    }

    override fun isFinalClassConstructor(constructor: ConstructorRef): Boolean {
        return TypeOps.isFinalClassConstructor(constructor)
    }

    override fun approachOffset(velocity: Float, decayOffset: Float): Float {
        // One page span is the page's main-axis size plus spacing. A zero span returns 0 at once,
        // which keeps the division below from happening.
        val state = primary as PagerSnapState
        val spacing = state.pageSpacing()
        val layout = state.pageLayout
        val pageSpan = ((layout as SnapshotValue).value as PageSize).mainAxisSize + spacing
        if (pageSpan == 0) {
            return 0.0f
        }
        // A negative velocity counts from the page after the current one.
        var page = state.currentPage
        if (velocity < 0.0f) {
            page++
        }
        // The integer conversion truncates toward zero. With span 100, page 2 and decay offset
        // 350, the target is 3 + 2 = 5, and it is then clamped to the range 0 to pageCount.
        val target = (decayOffset / pageSpan).toInt() + page
        val pageCount = state.pageCount()
        val clamped = target.coerceIn(0, pageCount)
        val current = page.toLong()
        val previous = current - 1L
        val next = current + 1L
        // Allow moving at most one page away from the current page.
        val distance = Math.abs(
            (clamped.coerceIn(
                (if (previous < 0L) 0L else previous).toInt(),
                (if (next > 2147483647L) 2147483647L else next).toInt()
            ).coerceIn(0, state.pageCount()) - page) * pageSpan
        ) - pageSpan
        // For span 100, page 2 and target 5, the clamp gives page 3. The distance is |3 - 2| × 100
        // - 100 = 0, so 0 is returned. A positive result takes the sign of the velocity.
        val offset = if (distance >= 0) distance else 0
        if (offset == 0) {
            return offset.toFloat()
        }
        return Math.signum(velocity) * offset
    }

    override fun argumentAt(type: TypeRef, index: Int): ArgumentRef {
        return TypeOps.argumentAt(type, index)
    }

    override fun isAnyConstructor(constructor: ConstructorRef): Boolean {
        return TypeOps.isAnyConstructor(constructor)
    }

    override fun hasDistinctBounds(type: TypeRef): Boolean {
        // True when the lower and upper bounds have different constructors. A non-flexible type
        // compares itself with itself, so the result is false.
        return TypeOps.constructorOf(lowerBound(type)) != TypeOps.constructorOf(upperBound(type))
    }

    override fun capturedConstructorOf(type: CapturedRef): CapturedConstructorRef {
        return TypeOps.capturedConstructorOf(type)
    }

    override fun isMarkedNullable(type: TypeRef): Boolean {
        return TypeOps.isMarkedNullable(type)
    }

    override fun isErrorConstructor(constructor: ConstructorRef): Boolean {
        return TypeOps.isErrorConstructor(constructor)
    }

    /**
     * Intentionally empty, so recording a constructor for a type has no effect here.
     */
    override fun recordConstructor(type: SimpleTypeRef, constructor: ConstructorRef) {}

    override fun isLiteralNotNull(type: SimpleTypeRef): Boolean {
        // Needs both a literal-type constructor and a non-nullable type. A nullable literal type
        // returns false.
        return TypeOps.isLiteralConstructor(constructorOf(type)) && !TypeOps.isNullableSimple(type)
    }

    override fun argumentsOf(type: SimpleTypeRef): ArgumentListRef {
        return TypeOps.argumentsOf(type)
    }

    override fun hasErrorConstructor(type: SimpleTypeRef): Boolean {
        return TypeOps.isErrorConstructor(TypeOps.constructorOf(type))
    }

    override fun argumentOrNull(type: SimpleTypeRef, index: Int): ArgumentRef? {
        // Guards the range before reading, so an index of -1 or one equal to the argument count
        // yields null instead of failing.
        if (index >= 0 && index < TypeOps.argumentCount(type)) {
            return TypeOps.argumentAt(type, index)
        }
        return null
    }

    override fun flexibleOf(lower: RigidTypeRef, upper: RigidTypeRef): UnwrappedTypeNode {
        return TypeOps.flexibleOf(this, lower, upper)
    }

    override fun parameterVariance(parameter: ParameterRef): TypeVariance {
        return TypeOps.parameterVariance(parameter)
    }

    override fun normalized(type: TypeRef): TypeRef {
        return TypeOps.normalized(this, type)
    }

    override fun toString(): String {
        // Only kind 29 has a custom form, showing its lower and upper InsetValue. Every other kind
        // uses the default object string.
        return when (kind) {
            29 -> "Bounds{lower=" + (primary as InsetValue) + " upper=" + (secondary as InsetValue) + "}"
            else -> super.toString()
        }
    }

    /**
     * Mirror of upperBound: a flexible type gives its lower bound, and any other type must convert
     * to a simple type or the !! assertion fails.
     */
    override fun lowerBound(type: TypeRef): SimpleTypeRef {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            val lower = TypeOps.lowerBoundOf(flexible)
            if (lower != null) {
                return lower
            }
        }
        return TypeOps.asSimpleType(type)!!
    }

    override fun isNullableType(type: TypeRef): Boolean {
        return TypeOps.isNullableType(type)
    }

    override fun lowerTypeOf(type: CapturedRef): TypeRef {
        return TypeOps.lowerTypeOf(type)
    }

    override fun supertypesOf(constructor: ConstructorRef): Collection<*> {
        return TypeOps.supertypesOf(constructor)
    }

    /**
     * Allowed only after restoreState has run. Otherwise Checks.illegalState reports it. The key
     * is removed whether or not it held a bundle, so a second call for the same key returns null.
     */
    fun consumeRestored(key: String): Bundle? {
        val store = primary as SavedStateStore
        if (store.restored) {
            val restored = store.restoredState ?: return null
            val bundle = if (restored.containsKey(key)) SupportFunctions.bundleFor(key, restored) else null
            restored.remove(key)
            // Clearing the map to null once the last key is consumed means saveState no longer
            // merges leftovers.
            if (restored.isEmpty) {
                store.restoredState = null
            }
            return bundle
        }
        Checks.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    override fun isNothingConstructor(constructor: ConstructorRef): Boolean {
        return TypeOps.isNothingConstructor(constructor)
    }

    override fun simpleConstructorOf(type: SimpleTypeRef): ConstructorRef {
        return TypeOps.constructorOf(type)
    }

    /** Sorts the pending nodes and dispatches to those still flagged, deepest last in the array first. */
    fun dispatch() {
        val pending = primary as GrowableVector
        val comparator = NodeComparators.byDepth
        val items = pending.items
        val count = pending.size
        // Only the first size entries are sorted, using the depth comparator. Unused slots past
        // size are left alone.
        Arrays.sort(items, 0, count, comparator)
        var size = pending.size
        // The array from the previous call is reused when it is large enough. Otherwise a new one
        // is made with at least 16 slots.
        var cache = secondary as Array<androidx.compose.ui.node.i?>?
        if (cache == null || cache.size < size) {
            cache = arrayOfNulls(Math.max(16, size))
        }
        // Pending is copied out and cleared before any node is handled, so anything added to it
        // during the walk goes into the cleared queue rather than the array being walked.
        // secondary stays null meanwhile, so a nested call allocates its own array.
        secondary = null
        for (index in 0 until size) {
            cache[index] = pending.items[index] as androidx.compose.ui.node.i?
        }
        pending.clear()
        size--
        while (-1 < size) {
            val node = cache[size]!!
            if (node.U) {
                invalidateSubtree(node)
            }
            cache[size] = null
            size--
        }
        secondary = cache
    }

    override fun captureStatusOf(type: CapturedRef): CaptureStatus {
        return TypeOps.captureStatusOf(type)
    }

    override fun upperBoundOf(type: FlexTypeRef): PlainType {
        return TypeOps.upperBoundOf(type)
    }

    override fun lowerBoundOf(type: FlexTypeRef): PlainType {
        return TypeOps.lowerBoundOf(type)
    }

    override fun makeNullable(type: SimpleTypeRef): PlainType {
        return TypeOps.withNullability(type, true)
    }

    companion object {
        /** Returns [s] trimmed when it already is valid JSON, otherwise wraps it as {"raw": s}. */
        @JvmStatic
        fun normalizeJson(w: MultiRoleAdapter, s: String): String {
            // The parse only checks validity and its result is thrown away. Text like "  [1,2] "
            // comes back trimmed as "[1,2]". Text that fails the bracket test, or fails parsing,
            // is wrapped untrimmed under the key "raw".
            val trimmed = s.trim()
            if (trimmed.startsWith("{") && trimmed.endsWith("}") || trimmed.startsWith("[") && trimmed.endsWith("]")) {
                val parsed = runCatching { JsonCodec.Default.parse(trimmed) }
                if (parsed.isSuccess) {
                    return trimmed
                }
            }
            val raw = JsonValues.primitive(s)
            val map = mapOf(Pair("raw", raw))
            return JsonMap(map).toString()
        }

        @JvmStatic
        fun buildImageContent(w: MultiRoleAdapter, call: ToolCall): ImageContent? {
            // Needs an "image" object whose "path" is a non-null JSON value. Anything else returns
            // null. A missing or null "mime_type" defaults to "image/png".
            val image = call.arguments.get("image") as? JsonMap
            if (image != null) {
                val path = image.get("path") as? JsonValue
                if (path != null) {
                    val pathText = if (path is JsonNullValue) null else path.content()
                    if (pathText != null) {
                        val mime = image.get("mime_type") as? JsonValue
                        val mimeType: String
                        if (mime != null) {
                            mimeType = (if (mime is JsonNullValue) null else mime.content()) ?: "image/png"
                        } else {
                            mimeType = "image/png"
                        }
                        val file = File(pathText)
                        // A missing or unreadable file returns null without logging. Only a
                        // failure while reading or encoding is logged, at WARN, before null is
                        // returned.
                        if (file.exists() && file.canRead()) {
                            try {
                                // NO_WRAP keeps the whole file on one Base64 line, with no
                                // inserted line breaks.
                                val encoded = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                                return ImageContent(Objects.requireNonNull(encoded), mimeType)
                            } catch (e: Exception) {
                                val message = TextConcat.join("failed to read image file ", pathText, ": ", e.message)
                                Logger.log(Level.WARN, "sampledev_zafiro_McpToolAdapter", message, null)
                                return null
                            }
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun toContentList(list: List<*>): ContentList {
            // Every empty input returns the shared EMPTY instance rather than a new list.
            if (list.isEmpty()) {
                return ContentList.EMPTY
            }
            return ContentList(list)
        }

        /** Notifies position-aware modifier nodes of [node] and recurses into its children. */
        @JvmStatic
        fun invalidateSubtree(node: androidx.compose.ui.node.i) {
            if (node.V > 0) {
                if (node.O.d == LayoutNode.LayoutState.Idle && !node.p() && !node.q() && !node.W && node.J()) {
                    var entry: ModifierNodeRef? = node.N.f
                    // Walks the modifier chain from node.N.f. The walk stops as soon as an entry's
                    // aggregateMask lacks bit 0x100, because that test comes before moving to the
                    // child.
                    if ((entry!!.aggregateMask and 0x100) != 0) {
                        while (entry != null) {
                            if ((entry.kindMask and 0x100) != 0) {
                                var current: ModifierNodeRef? = entry
                                var stack: GrowableVector? = null
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        current.onPositioned(NodeFunctions.coordinatorFor(current, 256))
                                    } else if ((current.kindMask and 0x100) != 0 && current is DelegatingNode) {
                                        var delegate: ModifierNodeRef? = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindMask and 0x100) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    // With two or more matches, the current node and
                                                    // each later match are pushed onto a stack that is
                                                    // created on first need. popNext then hands them out
                                                    // one by one.
                                                    if (stack == null) {
                                                        stack = GrowableVector(arrayOfNulls<ModifierNodeRef>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            // Skips popNext, so the single matching delegate is
                                            // handled on the next pass of the loop.
                                            continue
                                        }
                                    }
                                    current = NodeFunctions.popNext(stack)
                                }
                            }
                            if ((entry.aggregateMask and 0x100) == 0) {
                                break
                            }
                            entry = entry.child
                        }
                    }
                }
                // Runs for every node whose V is positive, whether or not the modifier walk above
                // happened. The same walk then repeats for every child through recursion.
                node.U = false
                val children = node.y()
                val items = children.items
                val size = children.size
                for (index in 0 until size) {
                    invalidateSubtree(items[index] as androidx.compose.ui.node.i)
                }
            }
        }
    }
}
