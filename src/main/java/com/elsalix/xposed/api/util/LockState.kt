package com.elsalix.xposed.api.util

import android.app.KeyguardManager
import com.elsalix.zafiro.repo.SettingsRepository

/** Whether the phone is unlocked (no keyguard showing); true when the app context is not set yet. */
object LockState {
    fun isUnlocked(): Boolean {
        val context = SettingsRepository.context ?: return true
        val keyguard = context.getSystemService(KeyguardManager::class.java) ?: return true
        return !keyguard.isKeyguardLocked
    }
}
