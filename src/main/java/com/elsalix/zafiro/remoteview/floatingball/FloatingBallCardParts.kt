@file:JvmName("FloatingBallCardKt")

package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** [FloatingBallActionButton] over packed colours and a dp float (0: the default 20 dp), for FloatingBallContent. */
@Composable
@NonRestartableComposable
fun floatingBallActionButton(
    icon: ImageVector,
    onAction: () -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    background: Long,
    contentColor: Long,
    iconSize: Float = 0f,
    enabled: Boolean,
    spin: Boolean,
) {
    FloatingBallActionButton(
        icon, onAction, modifier, contentDescription, Color(background.toULong()), Color(contentColor.toULong()),
        if (iconSize > 0f) iconSize.dp else 20.dp, enabled, spin,
    )
}
