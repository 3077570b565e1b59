package com.elsalix.xposed.api.util

/** The phone maker's system family, read from Build.MANUFACTURER. */
enum class OsFamily {
    HyperOS,
    ColorOS,
    Unknown,
}
