package unnamed

/** Intents of the theme settings page (language). */
sealed interface ViewIntent

object LoadLanguageIntent : ViewIntent

/** Opens the language dialog. */
object ShowLoading : ViewIntent

/** Closes the language dialog. */
object HideLoading : ViewIntent

class SelectLanguageIntent(@JvmField val language: String) : ViewIntent
