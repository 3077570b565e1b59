package com.elsalix.zafiro.api.model

/** A listener's answer to an approval request; Abstain leaves the decision to the others. */
enum class ApprovalDecision { Allow, Deny, Abstain }
