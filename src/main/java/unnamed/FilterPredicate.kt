/*
 * Keeps search state in one of two modes, chosen by the constructor. Kind 0 records in a
 * one-element BooleanArray whether any value passed the predicate. Kind 1 keeps the first matching
 * Candidate in an ObjectRef, set by onUpdate. createNode reads the outcome back.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

class FilterPredicate : MiscUtils {
    val kind: Int
    val predicate: (Any?) -> Boolean
    val state: Serializable

    constructor(predicate: (Any?) -> Boolean, state: BooleanArray) : super() {
        kind = 0
        this.predicate = predicate
        this.state = state
    }

    constructor(state: Ref.ObjectRef<Candidate?>, predicate: (Any?) -> Boolean) : super() {
        kind = 1
        this.state = state
        this.predicate = predicate
    }

    override fun createNode() = when (kind) {
        0 -> (this.state as BooleanArray)[0]
        else -> (this.state as Ref.ObjectRef<*>).element as Candidate?
    }

    override fun onUpdate(o: Any?) {
        if (this.kind == 1) {
            val candidate = o as Candidate
            val holder = this.state as Ref.ObjectRef<Candidate?>
            if (holder.element == null && this.predicate(candidate)) {
                holder.element = candidate
            }
        }
    }

    override fun applyChange(o: Any?) = if (kind == 0) {
        val found = this.state as BooleanArray
        if (this.predicate(o)) {
            found[0] = true
        }
        // Returns false from the first match onward. In kind 1 it only reports whether no
        // candidate is held yet, since onUpdate does the matching.
        !found[0]
    } else {
        val candidate = o as Candidate
        val holder = this.state as Ref.ObjectRef<*>
        holder.element == null
    }
}
