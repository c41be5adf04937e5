/*
 * Enumerates two follow list values, FOLLOWING and FOLLOWERS, as constants.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class FeaturePostPost {
   FOLLOWING,
    FOLLOWERS
}
