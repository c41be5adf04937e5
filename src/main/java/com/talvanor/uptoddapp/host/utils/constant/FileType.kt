/*
 * Enumerates two media file kinds, IMAGE and VIDEO, as plain constants.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class FileType {
    IMAGE,VIDEO
}
