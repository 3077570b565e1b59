/*
 * Packs many unrelated one-argument callbacks into one Function1: `kind` picks a branch of invoke,
 * `captured` holds the single object that branch needs, and p1 is cast to whatever that branch
 * expects. Both fields are fixed at construction, so an instance always runs the same branch, and
 * a mismatched type only fails at call time with a ClassCastException. Effect-only branches return
 * Unit; others return new state, a string, a float or a transition.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.elsalix.uikit.infra.TitleDirection
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import com.elsalix.zafiro.app.ui.model.StorageCategory
import com.elsalix.zafiro.app.ui.model.StorageSettingsViewModel
import com.elsalix.zafiro.app.ui.model.ThemeSettingsViewModel
import com.elsalix.zafiro.mod.feat.hyper.HyperResultBridge
import com.elsalix.zafiro.repo.PackageRepository
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val ref = captured as Ref.BooleanRef
            // This branch only ever clears the flag; empty text leaves the BooleanRef as it was,
            // so a false is never turned back to true.
            if ((p1 as TextChangeEvent).state.value.annotated.text.length > 0) {
                ref.element = false
            }
            Unit
        }
        // Returns whatever the action returns rather than Unit.
        1 -> (captured as Action).invoke()
        2 -> {
            try {
                Runtime.getRuntime().removeShutdownHook(captured as ShutdownHook)
            } catch (e: IllegalStateException) {
                // Ignore: removeShutdownHook throws when the VM is already in progress of terminating
            }
            Unit
        }
        3 -> {
            val snapshot = captured as SnapshotFlowManager
            val oldWatchSet = snapshot.activeSnapshot
            if (!isSameObject(snapshot.activeSnapshot, oldWatchSet)) {
                reportIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
            }

            val workingWatchSet = snapshot.workingWatchSet
            val workingSoleWatchedObject = snapshot.workingSoleWatchedObject

            // The watched objects grow in stages: the first is held alone in
            // workingSoleWatchedObject, the second moves both into a new WatchSet and clears the
            // sole slot, and later ones join that set. At most one of the two fields may be
            // non-null, which the else branch reports when broken.
            if (workingWatchSet == null) {
                if (workingSoleWatchedObject == null) {
                    snapshot.workingSoleWatchedObject = p1
                } else {
                    val newWatchSet = WatchSet()
                    newWatchSet.add(workingSoleWatchedObject)
                    newWatchSet.add(p1)
                    snapshot.workingWatchSet = newWatchSet
                    snapshot.workingSoleWatchedObject = null
                }
            } else {
                if (workingSoleWatchedObject != null) {
                    reportIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                }
                workingWatchSet.add(p1)
            }
            Unit
        }
        4 -> {
            (captured as SkillSettingsViewModel).sendIntent(SkillInputIntent(p1 as String))
            Unit
        }
        5 -> {
            val flow = captured as ReadObserver
            // Reads and updates of the current map happen under flow.lock; currentMap and
            // currentScope must already be set or the !! operators throw.
            synchronized(flow.lock) {
                val introduceNewObserverEoCHelper = flow.currentMap!!
                val oldWatchSet = introduceNewObserverEoCHelper.currentScope!!
                val oldWatchSetIntermediate = introduceNewObserverEoCHelper.currentToken
                var newWatchSetIntermediate = introduceNewObserverEoCHelper.currentScopeReads
                // The per-scope read table is made on the first read and registered in
                // scopeToValues under the current scope, so recordRead always gets a non-null
                // table.
                if (newWatchSetIntermediate == null) {
                    newWatchSetIntermediate = ReadCounts()
                    introduceNewObserverEoCHelper.currentScopeReads = newWatchSetIntermediate
                    introduceNewObserverEoCHelper.scopeToValues.set(oldWatchSet, newWatchSetIntermediate)
                }
                introduceNewObserverEoCHelper.recordRead(
                    p1,
                    oldWatchSetIntermediate,
                    oldWatchSet,
                    newWatchSetIntermediate
                )
            }
            Unit
        }
        6 -> {
            (captured as io.ktor.network.sockets.d).M()
            Unit
        }
        7 -> {
            val t = p1 as Throwable?
            val h = captured as io.modelcontextprotocol.kotlin.sdk.server.j
            // A non-null cause goes to c_2 unless it is a CancellationException; a null cause or a
            // cancellation takes the c() path.
            if (t != null && t !is CancellationException) h.c_2.invoke(t) else h.c()
            Unit
        }
        8 -> {
            (captured as StorageSettingsViewModel).sendIntent(ClearRequest(p1 as StorageCategory))
            Unit
        }
        9 -> {
            val givenCache = captured as LinkedHashMap<Any?, Any?>
            // One row per StorageCategory entry in declaration order, sized from the cache by the
            // category key; a missing entry gives 0 and no row starts clearing.
            StorageUiState(
                StorageCategory.entries.map { cat ->
                    CategoryItem(
                        category = cat,
                        size = (givenCache[cat.key] as CategoryUsage?)?.size ?: 0L,
                        isClearing = false
                    )
                },
                false,
                null,
                null
            )
        }
        10 -> {
            val category = captured as StorageCategory
            val state = p1 as StorageUiState
            // Only the row for the captured category is rebuilt with isClearing true; sizes and
            // isScanning are kept and the two trailing nullable fields reset to null.
            val newCategories = state.categories.map { item ->
                if (item.category == category) CategoryItem(item.category, item.size, true) else item
            }
            state.copy(newCategories, state.isScanning, null, null)
        }
        11 -> {
            val dstLine = p1 as IndexSpan
            (captured as CharSequence).textIn(dstLine)
        }
        12 -> {
            val this_ = p1 as LayerScope
            val parentScope = captured as androidx.compose.foundation.style.c
            val style = androidx.compose.foundation.style.c.A1(parentScope, 4)
            // Each property unset in the style falls back to a neutral value: scale and alpha 1,
            // translations and rotations 0, no clip, no render effect, a rectangle shape.
            this_.scaleX = if (style.isSet(21)) style.scaleX else 1.0f
            this_.scaleY = if (style.isSet(22)) style.scaleY else 1.0f
            this_.alpha = if (style.isSet(23)) style.alpha else 1.0f
            this_.translationX = if (style.isSet(24)) style.translationX else 0f
            this_.translationY = if (style.isSet(25)) style.translationY else 0f
            this_.rotationX = if (style.isSet(26)) style.rotationX else 0f
            this_.rotationY = if (style.isSet(27)) style.rotationY else 0f
            this_.rotationZ = if (style.isSet(28)) style.rotationZ else 0f
            this_.renderEffect = if (style.isObjectSet(54)) style.renderEffect!! else null
            // The origin packs x into the high 32 bits and y into the low 32 bits
            var origin = LayerOrigin.CENTER
            // A new origin is packed only when a coordinate is set; the unset one keeps CENTER's
            // value, so setting only originX to 0 yields x 0 with CENTER's y.
            if (style.isSet(29) || style.isSet(30)) {
                val defaultX = Float.fromBits((origin shr 32).toInt())
                val originX = if (style.isSet(29)) style.originX else defaultX
                val defaultY = Float.fromBits((origin and 0xffffffffL).toInt())
                origin = packOrigin(originX, if (style.isSet(30)) style.originY else defaultY)
            }
            this_.transformOrigin = origin
            this_.clip = if (style.isSet(31)) style.clip else false
            this_.shape = if (style.isObjectSet(53)) style.shape else LayerShapes.rectangle
            Unit
        }
        13 -> {
            val runtimeTakeoverTarget = captured as RuntimeTakeoverTarget
            val pkg = p1 as String
            pkg.toTakeoverKey().withTarget(runtimeTakeoverTarget).asResult()
        }
        14 -> {
            val wallpaperDrawable = captured as Drawable
            val this_ = p1 as androidx.compose.ui.graphics.drawscope.a

            // The bounds run from 0,0 to the two Float halves of b(), each truncated to Int.
            val nativeCanvas = this_.J0().z()
            wallpaperDrawable.setBounds(
                0,
                0,
                Float.fromBits((this_.b() shr 32).toInt()).toInt(),
                Float.fromBits((this_.b() and 0xffffffffL).toInt()).toInt()
            )
            wallpaperDrawable.draw(androidCanvasOf(nativeCanvas))
            Unit
        }
        15 -> {
            (p1 as Function1<Any?, Any?>).invoke(captured)
            Unit
        }
        16 -> {
            val dragAmount = p1 as Float
            with(captured as DragBounds) {
                // Clamps the drag so offset stays within 0 to limit and returns what was consumed:
                // offset 80, limit 100, drag 30 gives newOffset 110, so 20 is consumed and offset
                // becomes 100; offset 10 with drag -25 consumes -10 and lands on 0.
                var toBeConsumed = dragAmount
                val newOffset = offset.floatValue + dragAmount
                if (newOffset > limit.floatValue) {
                    toBeConsumed = limit.floatValue - offset.floatValue
                } else if (newOffset < 0f) {
                    toBeConsumed = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + toBeConsumed
                toBeConsumed
            }
        }
        17 -> {
            val status = p1 as PageState
            val appsScrollPhase = captured as ScrollPhase
            val currentStatus = status.phase as PagePhase
            // The captured scroll phase is attached only when the list or grid phase has none;
            // otherwise the state comes back unchanged.
            when {
                currentStatus is ListPhase && currentStatus.scrollPhase == null ->
                    status.copy(ListPhase(currentStatus.title, appsScrollPhase, currentStatus.anchor))
                currentStatus is GridPhase && currentStatus.scrollPhase == null ->
                    status.copy(GridPhase(currentStatus.title, appsScrollPhase, currentStatus.anchor))
                else -> status
            }
        }
        18 -> {
            (captured as ThemeSettingsViewModel).sendIntent(ThemeChoiceIntent((p1 as ThemeChoice).value))
            Unit
        }
        19 -> {
            val state = captured as TripleState
            val map = p1 as PropertySink
            map.put("first", state.first.current(), false)
            map.put("second", state.second.current(), false)
            map.put("third", state.third.current(), false)
            Unit
        }
        20 -> {
            val t = p1 as Throwable?
            val h = captured as io.modelcontextprotocol.kotlin.sdk.shared.c
            // Unlike kind 7, a CancellationException also goes to c_2.
            if (t != null) h.c_2.invoke(t) else h.c()
            Unit
        }
        21 -> {
            val context = captured as Context
            // Default entries whose package name is absent are appended after the parsed ones; if
            // none are absent the result is null, not a rewritten string.
            val entries = (p1 as String).parsePackageEntries()
            val knownPkgs = entries.map { it.packageName }.toSet()
            val missingPkgs = PackageRepository.defaultEntries(context).filter { it.packageName !in knownPkgs }
            if (missingPkgs.isNotEmpty()) (entries + missingPkgs).joinPackageEntries() else null
        }
        22 -> {
            val bridge = captured as HyperResultBridge
            // The result is stored before signal is used, so it is in place when k0 runs.
            bridge.result = p1
            bridge.signal.k0(Unit)
            Unit
        }
        23 -> {
            val count = p1 as Int
            with(captured as SettingsNavigator) {
                val direction = TitleDirection.Back
                val stack = controller as NavigationStack
                val backStack = stack.entries

                // Pops at most `count` entries but never the last, releasing each handle; three
                // entries and count 5 pop two. Direction becomes Back only if something was
                // popped, and an inactive stack is left alone.
                var ejectCount = 0
                if (stack.isActive()) {
                    repeat(count) {
                        if (backStack.size > 1) {
                            (backStack.removeAt(backStack.lastIndex) as StackEntry).handle.release()
                            ejectCount++
                        }
                    }
                    if (ejectCount > 0) {
                        (stack.titleDirection as MutableValue).value = direction
                    }
                }
            }
            Unit
        }
        24 -> {
            // The threshold is the upper 32 bits of the packed value; zero or negative leaves the
            // stored value unchanged.
            val threshold = ((p1 as PackedSize).packedValue shr 32).toInt()
            if (threshold > 0) (captured as MutableIntValue).intValue = threshold
            Unit
        }
        25 -> {
            // A null handle is ignored; a non-null one that is not a ReleasableHandle makes the
            // cast throw.
            val handle = captured as Releasable?
            if (handle != null) {
                (handle as ReleasableHandle).release()
            }
            Unit
        }
        else -> {
            // Reached for any kind outside 0 to 25. The forward pair passes fullWidth to enter and
            // its negation to exit; the back pair swaps both signs.
            val direction = captured as TitleDirection
            val scope = p1 as TransitionScope
            val easing = Easings.standard

            val forwardEnter = androidx.compose.animation.h.h(
                AnimationSpecs.tween(320, 2, easing)
            ) { fullWidth: Int -> fullWidth } + androidx.compose.animation.h.c(
                AnimationSpecs.tween(320, 2, easing),
                2
            )
            val forwardExit = androidx.compose.animation.h.j(
                AnimationSpecs.tween(320, 2, easing)
            ) { fullWidth: Int -> -fullWidth } + androidx.compose.animation.h.d(
                AnimationSpecs.tween(320, 2, easing),
                2
            )
            val backEnter = androidx.compose.animation.h.h(
                AnimationSpecs.tween(320, 2, easing)
            ) { fullWidth: Int -> -fullWidth } + androidx.compose.animation.h.c(
                AnimationSpecs.tween(320, 2, easing),
                2
            )
            val backExit = androidx.compose.animation.h.j(
                AnimationSpecs.tween(320, 2, easing)
            ) { fullWidth: Int -> fullWidth } + androidx.compose.animation.h.d(
                AnimationSpecs.tween(320, 2, easing),
                2
            )

            // Ordinal 0 takes the forward pair, 1 the back pair, 2 no enter or exit animation; any
            // other ordinal throws.
            val transform = when (direction.ordinal) {
                0 -> androidx.compose.animation.a.l(forwardEnter, forwardExit)
                1 -> androidx.compose.animation.a.l(backEnter, backExit)
                2 -> PageTransform(EnterAnim.NONE, ExitAnim.NONE, androidx.compose.animation.a.j(2, false), 4)
                else -> throw NoWhenBranchMatchedException()
            }
            scope.using(transform, androidx.compose.animation.a.j(2, false))
        }
    }
}
