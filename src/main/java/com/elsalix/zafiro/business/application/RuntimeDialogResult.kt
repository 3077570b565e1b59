package com.elsalix.zafiro.business.application

/** How the runtime dialog ended: the user granted or denied, or it could not be shown. */
enum class RuntimeDialogResult {
    GRANTED,
    DENIED,
    NOT_SHOWN,
}
