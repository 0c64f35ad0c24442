package com.pelvazo.agent.util

import android.provider.Settings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun device(product: String = "oriole", hardware: String = "tensor", androidId: String? = "9774d56d682e549c") {
        ShadowBuild.setProduct(product)
        ShadowBuild.setHardware(hardware)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, androidId)
    }

    @Test
    fun eachSignalAloneMeansEmulator() {
        device()
        assertFalse(context.isEmulator())

        device(product = "sdk_gphone64_arm64")
        assertTrue(context.isEmulator())
        device(hardware = "goldfish")
        assertTrue(context.isEmulator())
        device(hardware = "ranchu")
        assertTrue(context.isEmulator())
        device(androidId = null)
        assertTrue(context.isEmulator())
    }
}
