package unnamed

/** Where the general settings page's floating ball row leads: the floating ball settings page. */
object FloatingBallNavTarget
