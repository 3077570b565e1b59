package com.elsalix.zafiro.app.ui.nav

/** How a page's title bar behaves: collapsing with the page's scroll, or pinned. */
enum class TitleBarMode {
    Collapsible,
    Pinned,
}
