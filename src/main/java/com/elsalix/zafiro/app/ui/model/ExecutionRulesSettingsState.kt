package com.elsalix.zafiro.app.ui.model

import unnamed.ConfigRecord
import unnamed.DeleteConfirmationState
import unnamed.ExecutionRuleRecord
import unnamed.ExecutionRulesError

data class ExecutionRulesSettingsState(
    @JvmField val rules: List<ExecutionRuleRecord>,
    @JvmField val draft: ConfigRecord,
    @JvmField val isLoading: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val error: ExecutionRulesError?,
    @JvmField val deleteConfirmation: DeleteConfirmationState?,
)
