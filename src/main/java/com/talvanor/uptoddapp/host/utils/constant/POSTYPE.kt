/*
 * Enumerates three post kinds; declaration order sets each value's ordinal.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class POSTYPE{
    POST,EVENT_BANNER,POLL
}
