package com.elsalix.zafiro.business.permission

/** What the app asks the user (or a root / Shizuku shell) for. The order is read by ordinal. */
enum class Permission {
    ROOT,
    SHIZUKU,
    OVERLAY,
    NOTIFICATION,
    STORAGE,
    ACCESSIBILITY,
}

/** Where a permission stands, as a channel sees it or after it tried. */
enum class PermissionState {
    GRANTED,
    DENIED_BY_USER,
    UNAVAILABLE,
    FAILED,
    UNKNOWN,
}

/** The ways a permission is asked for, tried in this order. */
enum class Channel {
    JUMP_SETTINGS,
    ROOT_SHELL,
    SHIZUKU,
}
