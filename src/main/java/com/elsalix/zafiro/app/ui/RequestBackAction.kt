package com.elsalix.zafiro.app.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import unnamed.NavigationController
import unnamed.Navigator
import unnamed.ZafiroPage

/** 包装 requestBack，供返回操作调用。 */
internal fun requestBackAction(
    menuState: MutableState<Boolean?>,
    titleState: MutableState<*>,
    navigation: NavigationController,
    page: ZafiroPage,
    navigator: Navigator,
    activity: Activity,
    backState: MutableState<Boolean?>,
): () -> Unit = {
    requestBack(
        menuState, titleState, navigation, page, navigator, activity,
        backState
    )
}
