/*
 * Builds each given service through Robolectric and registers the binder from its own onBind, so
 * any bindService to that component connects to this instance. Test classes call it before the app
 * binds, then read the returned services' shadows for their foreground notifications.
 */
package com.talvanor.uptoddapp.music

import android.app.Application
import android.app.Service
import android.content.ComponentName
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric hands a bound service's connection no component name and no binder unless it is told
 * which; the app's player repositories take the binder as the service's own LocalBinder. This
 * creates each service and lets bindService connect to it as Android would; it returns them.
 */
internal fun Application.connectBoundServices(vararg services: Class<out Service>): List<Service> =
    services.map { type ->
        val service = Robolectric.buildService(type).create().get()
        // onBind is called with a null intent.
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, type), service.onBind(null))
        service
    }
