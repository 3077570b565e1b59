package com.elsalix.uikit.infra.component.settings

/** How a settings section lays out its entries: one grouped card, or a list of separate cards. */
enum class SettingsSectionLayout { GroupedCard, CardList }
