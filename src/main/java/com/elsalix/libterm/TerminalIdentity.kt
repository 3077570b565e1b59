package com.elsalix.libterm

/**
 * Who a terminal runs as. The ordinal order is read by the libsu backend: the app user (0) and
 * root (1) are local shells, Shizuku (2) and SSH (3) have their own backends.
 */
enum class TerminalIdentity {
    App,
    Su,
    Shizuku,
    Ssh,
}
