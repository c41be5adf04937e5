/*
 * Enum with a single ADMIN constant and no other values.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class CommunityManger {
  ADMIN
}
