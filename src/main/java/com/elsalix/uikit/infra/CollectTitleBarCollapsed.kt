/*
 * Forwards each change in onCollapsed's snapshot value to collapsedState.onTitleBarCollapsed,
 * suspending until cancelled.
 */
package com.elsalix.uikit.infra

import androidx.compose.runtime.snapshotFlow
import unnamed.DragState

internal suspend fun collectTitleBarCollapsed(
    onCollapsed: () -> Boolean,
    collapsedState: DragState,
    ) = snapshotFlow { onCollapsed() }.collect { wasCollapsed ->
    collapsedState.onTitleBarCollapsed(wasCollapsed)
}
