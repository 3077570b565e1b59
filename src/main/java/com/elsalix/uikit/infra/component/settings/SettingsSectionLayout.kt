package com.elsalix.uikit.infra.component.settings

/** How a settings section lays out its items: together in one grouped card, or each in a card of its own. */
enum class SettingsSectionLayout { GroupedCard, CardList }
