package com.elsalix.libterm

/** When the runtime asks for the privilege an identity needs (root, Shizuku) before opening it. */
enum class AuthorizationMode { REQUEST_IF_NEEDED }
