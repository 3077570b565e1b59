package unnamed

/** How the activity was started. */
sealed interface LaunchRequest

object ColdLaunchRequest : LaunchRequest

object WarmLaunchRequest : LaunchRequest

object RestoredLaunchRequest : LaunchRequest

/** The first page a launch shows. */
sealed interface LaunchPage

object OnboardingPage : LaunchPage

object StartupPage : LaunchPage

/** [startPageDestination]: the conversation last opened, blank for none. */
data class AppLaunchDecision(
    val startPage: LaunchPage,
    val firstLaunch: Boolean,
    val startPageDestination: String,
)
