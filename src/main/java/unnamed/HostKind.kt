package unnamed

/** Who answers the assistant's current turn: Zafiro (business) or the phone's own assistant (takeover). */
sealed interface HostKind

object BusinessKind : HostKind

object TakeoverKind : HostKind

/** The turn the hooks are in now, as CurrentRef holds it. */
class CurrentValue(@JvmField val hostKind: HostKind)
