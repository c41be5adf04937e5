/*
 * Gives community screens the signed-in user's id, display name, picture and admin flag, all read
 * from shared preferences.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences

class AuthCommunityRepo(private val application: Application) {


    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)

    val subscriptionType = talvanorSharedPreferences.subscriptionType

    /**
     * This works because the preferences field is declared above it; the id and admin flag are
     * read once here, so later preference changes are not seen by isUserAdmin.
     */
    private val userID = getUserID()
    private val admin = talvanorSharedPreferences.isAdminType()

    /**
     * True only when the given id equals the stored community id and the stored admin flag is set.
     */
    fun isUserAdmin(userId: String): Boolean {
        return  userID ==  userId && admin
    }

    fun getProfilePicture(): String {
        return talvanorSharedPreferences.profileUrl
    }

    fun getProfileName(): String {
        return talvanorSharedPreferences.displayName
    }

    fun getUserID(): String {
        return talvanorSharedPreferences.communityUserID ?: ""
    }

}
