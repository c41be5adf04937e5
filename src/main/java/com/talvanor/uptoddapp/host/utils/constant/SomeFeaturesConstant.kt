/*
 * Enumerates five feature categories; valueOf matches their names exactly and case-sensitively.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class SomeFeaturesConstant{
    CERTIFICATES,DAILY,WEEKLY,MONTHLY,ESSENTIALS
}
