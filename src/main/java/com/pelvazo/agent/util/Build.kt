package com.pelvazo.agent.util

import android.content.Context
import android.os.Build
import android.provider.Settings

private const val GOLDFISH = "goldfish"
private const val RANCHU = "ranchu"
private const val SDK = "sdk"
/**
 * Returns 'true' if application is running on emulator.
 */
fun Context.isEmulator(): Boolean {
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    // Any single match is enough, and a missing ANDROID_ID also counts as an emulator.
    return Build.PRODUCT.contains(SDK) ||
            Build.HARDWARE.contains(GOLDFISH) ||
            Build.HARDWARE.contains(RANCHU) ||
            androidId == null
}
