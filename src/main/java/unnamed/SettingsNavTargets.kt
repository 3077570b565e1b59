package unnamed

/** Where the general settings page's floating ball row leads: the floating ball settings page. */
object FloatingBallNavTarget

/** Where the theme page's markdown scale row leads: the markdown scale page. */
object MarkdownScaleNavTarget
