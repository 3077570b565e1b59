package com.elsalix.zafiro.app.ui.route

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsalix.zafiro.R

/** The history page's title: a one-line search field; while [searching], a clear button empties the query. */
@Composable
fun ConversationSearchField(query: String, searching: Boolean, onQueryChange: (String) -> Unit) {
    TextField(
        query,
        onQueryChange,
        Modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(stringResource(R.string.ui_conversation_search_placeholder)) },
        leadingIcon = { Icon(Icons.Filled.Search, null) },
        trailingIcon = if (searching) {
            { IconButton({ onQueryChange("") }) { Icon(Icons.Filled.Close, "Clear Button") } }
        } else {
            null
        },
    )
}
