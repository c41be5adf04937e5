/*
 * Parcelable wrapper for a list of content Uris, so the list can travel through Bundles.
 */
package com.talvanor.uptoddapp.host.domain.model.community.story

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateStories(val url: List<Uri>) : Parcelable
