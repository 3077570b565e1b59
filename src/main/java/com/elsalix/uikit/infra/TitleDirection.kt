package com.elsalix.uikit.infra

/** Which way a page change moves the title bar: none, forward to a pushed page, or back. */
enum class TitleDirection {
    None,
    Forward,
    Back,
}
