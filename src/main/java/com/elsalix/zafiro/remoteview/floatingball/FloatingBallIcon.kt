package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

/** The collapsed ball's icon. */
internal fun floatingBallIcon(): ImageVector = Icons.Filled.AutoAwesome
