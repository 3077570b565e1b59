/*
 * Keeps collecting the application service's resume flow, copying each emitted value into the
 * given Compose state.
 */
package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import unnamed.ServiceRegistry

internal suspend fun watchApplicationResume(state: MutableState<String?>) {
    // 从服务注册表中按类型取出应用服务
    val service = ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
    // If the registry holds no ApplicationServiceImpl, the function returns at once and the state
    // is never written.
    service?.onApplicationResumed?.collect { state.value = it }
}
