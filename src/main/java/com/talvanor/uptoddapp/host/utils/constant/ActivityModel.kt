/*
 * Enumerates two activity modes, DIFFICULT and NORMAL, as plain constants.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class ActivityModel {
  DIFFICULT,NORMAL
}
