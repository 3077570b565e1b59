package com.elsalix.zafiro.app.ui.route

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsalix.zafiro.R

/**
 * The history page's search field in the title bar: each change of [query] goes to [onQueryChange];
 * while searching with text typed, the clear button empties it.
 */
@Composable
fun ConversationSearchField(query: String, isSearching: Boolean, onQueryChange: (String) -> Unit) {
    OutlinedTextField(
        query, onQueryChange, Modifier.fillMaxWidth(), singleLine = true,
        placeholder = { Text(stringResource(R.string.ui_conversation_search_placeholder)) },
        trailingIcon = if (isSearching && query.isNotEmpty()) {
            { IconButton({ onQueryChange("") }) { Icon(Icons.Filled.Close, "Clear Search") } }
        } else null,
    )
}
