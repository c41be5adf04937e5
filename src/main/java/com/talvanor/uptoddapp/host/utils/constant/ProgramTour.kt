/*
 * Holds two product identifier strings as plain vals, read through getters.
 */
package com.talvanor.uptoddapp.host.utils.constant

object ProgramTour {

    val productFor1Month = "8f479af9-34f3-425e-9b83-951d301a280a"
    val productFor6Month = "a3a6a157-1634-4ee5-a547-94e7453f0075"


}
