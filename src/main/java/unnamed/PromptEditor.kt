package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel

/** The system prompt page under the shell's title bar (its back button): the prompt's text field, and save (while the text differs from the saved one). */
@Composable
fun PromptEditor(state: PromptEditUiState, viewModel: PromptEditViewModel, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            state.prompt,
            { viewModel.sendIntent(PromptEditIntent.UpdatePrompt(it)) },
            Modifier.fillMaxWidth().weight(1f),
            enabled = !state.isLoading,
            label = { Text(stringResource(R.string.ui_settings_configure_prompt_label)) },
        )
        Button(
            { viewModel.sendIntent(PromptEditIntent.SavePrompt) },
            Modifier.fillMaxWidth(),
            enabled = !state.isLoading && !state.isSaving && state.prompt != state.savedPrompt,
        ) { Text(stringResource(R.string.ui_settings_prompt_save)) }
    }
}
