/*
 * A Robolectric shadow for GifViewUtils.setResource. It always returns false, so every
 * GifImageView takes the plain ImageView path and screens holding one render without the native
 * decoder.
 */
package com.talvanor.uptoddapp.support

import android.widget.ImageView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The GIF views of android-gif-drawable decode with a native library, which a JVM test host
 * cannot load. Under this shadow a GifImageView shows its resource the way a plain ImageView
 * does, as the library itself does for a resource that is not a GIF. A test class whose screens
 * show a GifImageView uses it with
 * `@Config(shadows = [ShadowGifViewUtils::class], instrumentedPackages = ["pl.droidsonroids.gif"])`.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
class ShadowGifViewUtils {
    companion object {
        /** False: not shown as a GIF, so the view falls back to ImageView's own handling. */
        @JvmStatic
        @Implementation
        fun setResource(view: ImageView, isSrc: Boolean, resId: Int): Boolean = false
    }
}
