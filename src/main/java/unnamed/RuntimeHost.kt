package unnamed

/** The host side of [RuntimeBridge]; App passes it as RuntimeDefaults(). Nothing reads a member of it yet. */
class RuntimeHost
