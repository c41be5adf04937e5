/*
 * Enumerates three baby gender values: MALE, FEMALE and NOT_DISCLOSED.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class BabyGender {
  MALE,FEMALE,NOT_DISCLOSED
}
