package com.pelvazo.agent.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppCacheClearerTest {
    @get:Rule
    val temp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    /** Installs [name] through Robolectric's package manager with a dataDir of its own. */
    private fun install(name: String): File {
        val dataDir = temp.newFolder(name)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.dataDir = dataDir.path }
        })
        return dataDir
    }

    @Test
    fun clearsCacheAndKeepsOtherFolders() {
        val dataDir = install("com.example.target")
        File(dataDir, "cache/nested").mkdirs()
        File(dataDir, "cache/a.tmp").writeText("a")
        File(dataDir, "cache/nested/b.tmp").writeText("b")
        File(dataDir, "files").mkdirs()

        AppCacheClearer.clearAppCache(context, "com.example.target")

        assertFalse(File(dataDir, "cache").exists())
        assertTrue(File(dataDir, "files").isDirectory)
    }

    @Test
    fun logsFailuresWithoutThrowing() {
        install("com.example.nocache")

        AppCacheClearer.clearAppCache(context, "com.example.missing")
        AppCacheClearer.clearAppCache(context, "com.example.nocache")

        val messages = ShadowLog.getLogsForTag("AppCacheClearer").map { it.msg }
        assertTrue("Package not found: com.example.missing" in messages)
        assertTrue("Failed to delete cache directory for package: com.example.nocache" in messages)
    }
}
