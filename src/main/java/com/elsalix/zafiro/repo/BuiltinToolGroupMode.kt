package com.elsalix.zafiro.repo

/** How the built-in tools page shows a group: ordinal 0 a switch, ordinal 1 an entry that opens the group. */
enum class BuiltinToolGroupMode { TOGGLE, DETAIL }
