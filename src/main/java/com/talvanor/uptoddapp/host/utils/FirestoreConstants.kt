/*
 * Holds the string names used with Firestore for the task frequency categories, the completed ids
 * and users.
 */
package com.talvanor.uptoddapp.host.utils

object FirestoreConstants {
    // Fire Store
    const val ESSENTIAL = "Essential"
    const val DAILY = "Daily"
    const val WEEKLY = "Weekly"
    const val MONTHLY = "Monthly"
    const val COMPLETED_IDS = "CompletedId"
    const val USERS = "Users"

}
