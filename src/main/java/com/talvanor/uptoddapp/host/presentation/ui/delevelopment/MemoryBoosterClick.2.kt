package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Only BOOSTER items navigate; any other type does nothing.
 */
class MemoryBoosterClick(private val navController: NavController?) : ((Any)-> Unit){
    override fun invoke(p1: Any) {
        when(p1){
            is BOOSTER ->{
                // The id is appended as a path segment after "/".
                navController?.safeNavigation(NavigationList.memeoryBoosterDetail +"/"+p1.id)
            }
        }

    }
}
