package com.elsalix.uikit.infra

private fun runAction(actionHandler: ActionHandler) {
    // Always passes the fixed value 6; no other argument reaches the handler.
    actionHandler.onAction(6)
}
