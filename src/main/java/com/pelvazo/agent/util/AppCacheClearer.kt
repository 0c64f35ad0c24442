package com.pelvazo.agent.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.io.File

class AppCacheClearer {
    companion object {
        private const val TAG = "AppCacheClearer"

        /**
         * Never throws: every failure, including a missing package or denied access, is only
         * logged, and the caller gets no result.
         */
        fun clearAppCache(context: Context, packageName: String) {
            try {
                // Get the cache directory of the target app
                val cacheDir = getCacheDirectory(context, packageName)
                if (cacheDir != null) {

                    // Delete the cache directory and everything inside it
                    if (deleteDirectory(cacheDir)) {
                        Log.d(TAG, "Cache cleared for package: $packageName")
                    } else {
                        Log.e(TAG, "Failed to delete cache directory for package: $packageName")
                    }
                } else {
                    Log.e(TAG, "Cache directory not found for package: $packageName")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Package not found: $packageName")
            } catch (e: SecurityException) {
                Log.e(TAG, "Permission denied: ${e.message}")
            } catch (e: Exception) {
                Log.e(TAG, "Error clearing cache: ${e.message}")
            }
        }

        /**
         * Helper function to get the target app's cache directory.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        private fun getCacheDirectory(context: Context, packageName: String): File? {
            Log.e(TAG, "Here ---")
            val packageManager = context.packageManager
            // Throws NameNotFoundException when the package is not installed, which clearAppCache
            // catches.
            val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            Log.e(TAG, "Here --- 22")

            // The cache directory resides under "<dataDir>/cache"
            val cacheDirPath = "${appInfo.dataDir}/cache"
            Log.e(TAG, "Cache Dir: $cacheDirPath")
            return File(cacheDirPath)
        }

        /**
         * Helper function to recursively delete all files and subdirectories inside a directory,
         * then the directory itself.
         */
        private fun deleteDirectory(directory: File): Boolean {
            if (directory.isDirectory) {
                // listFiles returns null if the directory cannot be read; the final delete then
                // fails unless it is empty.
                val children = directory.listFiles()
                if (children != null) {
                    // Child delete results are ignored, and any leftover child makes the parent
                    // delete fail, so false means something remains.
                    for (child in children) {
                        if (child.isDirectory) {
                            deleteDirectory(child) // Recursive call for subdirectories
                        } else {
                            child.delete() // Delete file inside the directory
                        }
                    }
                }
            }
            // Removes the cache directory itself, not just its contents; it also returns false if
            // the directory does not exist.
            return directory.delete() // Delete the directory itself
        }
    }


}
