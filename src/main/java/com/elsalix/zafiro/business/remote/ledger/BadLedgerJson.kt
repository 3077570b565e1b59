package com.elsalix.zafiro.business.remote.ledger

/** 账本 JSON 的结构破损标记。 */
internal class BadLedgerJson : Exception()
