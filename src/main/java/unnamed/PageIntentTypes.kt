package unnamed

import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent
import com.elsalix.zafiro.app.ui.model.StorageIntent
import com.elsalix.zafiro.app.ui.model.TextActionIntent
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent

// The pages' intent, effect and result types under the names the first commit's records give them.
interface ConversationEvent : ConversationHistoryIntent
interface StorageEvent : StorageIntent
interface DetailEvent : SkillSettingsIntent
interface LockCompleteRequest : SkillSettingsIntent
interface ToggleEvent : SkillSettingsIntent
interface ScreenAction : RuntimeControlIntent
interface SettingsIntent : RuntimeControlIntent
interface ToggleAction : GeneralSettingsIntent
interface ListRequest : MemoryIntent
interface ChatEvent : TextActionIntent
interface EditEvent : TextActionIntent, ExecutionRulesIntent
interface UiEvent : ExecutionRulesIntent
interface ProtocolChoice : ConfigureIntent
interface AppRoute : TelemetryEvent
interface SaveResult : ConfigureEffect
interface ChatAction : RuntimeControlIntent
interface FormEvent : MaskingRulesIntent
interface ErrorType : McpHeaders
