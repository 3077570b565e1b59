package com.elsalix.zafiro.business.files

/** Whether a resolved path can be read. */
enum class FileReachability {
    Reachable,
    PermissionDenied,
    Missing,
}
