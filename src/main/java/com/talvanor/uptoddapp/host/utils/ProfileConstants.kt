/*
 * Holds the label text used for the profile update action.
 */
package com.talvanor.uptoddapp.host.utils

object ProfileConstants {
    const val UPDATE_INFO = "Update Info"
}
