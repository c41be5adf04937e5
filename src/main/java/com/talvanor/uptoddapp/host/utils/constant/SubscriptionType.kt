/*
 * Enumerates three subscription kinds; their names also serve as valueOf keys.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class SubscriptionType{
   SUPER_DAILY_PROGRAM,PREMIUM_PROGRAM,INTRO_PROGRAM
}
