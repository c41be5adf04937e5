/*
 * Makes sure both cache folders exist before media work starts, on the IO dispatcher.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Readies the folders a new post's media go through: the camera writes its photo under the
 * external cache, and each picked file is copied into the cache before it is uploaded.
 */
suspend fun initMediaCompressor(context: Context) = withContext(Dispatchers.IO) {
    // externalCacheDir is null when external storage is unavailable, and the safe call then skips
    // it.
    context.externalCacheDir?.mkdirs()
    context.cacheDir.mkdirs()
}
