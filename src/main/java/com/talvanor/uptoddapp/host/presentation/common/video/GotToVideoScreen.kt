/*
 * Both functions pass a media link to the next screen by storing it under the key "link" on the
 * current back-stack entry, then navigating to a route ending in "/" plus the title; a null
 * controller makes either call do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.common.video

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

fun gotToVideoScreen(title : String, videoUrl : String?, navController : NavController?){

    val videoUrl = videoUrl?:""
    // Must run before navigating, since afterwards currentBackStackEntry is the new destination.
    navController?.currentBackStackEntry?.savedStateHandle?.set("link" , videoUrl)
    navController?.safeNavigation(NavigationList.howToUseScreen+"/$title")
}
fun gotToImageScreen(title: String,imageUrl : String?, navController : NavController?){

    val videoUrl = imageUrl?:""
    navController?.currentBackStackEntry?.savedStateHandle?.set("link" , videoUrl)
    navController?.safeNavigation(NavigationList.mainImageVIEW+"/$title")

}
