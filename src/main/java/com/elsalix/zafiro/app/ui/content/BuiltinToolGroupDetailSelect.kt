/*
 * Tells the tool-group detail view model that a built-in group was selected, passing only that
 * group's id.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.BuiltinToolGroupDetailViewModel
import unnamed.BuiltinToolGroups
import unnamed.LoadGroup

suspend fun selectBuiltinToolGroup(
    viewModel: BuiltinToolGroupDetailViewModel,
    toolGroup: BuiltinToolGroups.Group,
) {
    viewModel.sendIntent(LoadGroup(toolGroup.id))
}
