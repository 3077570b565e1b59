package com.elsalix.zafiro.app.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.NavState
import unnamed.PageDescriptor
import unnamed.PageNavigator
import unnamed.PageUiState

/** 包装 handleBackPress，供返回操作调用。 */
internal fun requestBackAction(
    menuState: MutableState<Boolean>,
    titleState: State<PageUiState>,
    navigation: NavState,
    page: PageDescriptor,
    navigator: PageNavigator,
    activity: Activity?,
    backState: MutableState<Long>,
): () -> Unit = {
    handleBackPress(
        menuState, titleState, navigation, page, navigator, activity,
        backState
    )
}
