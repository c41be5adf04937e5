/*
 * Builds one flat, ordered list of home feature tiles from the shared entries in
 * HomeScreenIconList, so callers get every tile in a fixed display order. Each call makes a new
 * list, but its elements are the same HomeScreenIcon instances held by HomeScreenIconList.
 */
package com.talvanor.uptoddapp.host.domain.model.home

import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.brainBoosterIcon
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.community
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.dailyTip
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.devTracker
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.kitDelivery
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.kitTutorial
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.mileStone
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.musicScreenIcon
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.notification
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.oneStopAction
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.passAndEarn
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.playTimeEngagement
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.routineRoutines
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.session
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.support
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList.webinarIcon

/**
 * The order of the add calls is the order callers receive, so moving a line moves that tile. The
 * result holds 15 single tiles plus every entry of oneStopAction, which makes 23 items with its
 * current eight entries.
 */
fun appFeatureList(): List<HomeScreenIcon> {
    // apply fills a mutable list and toList copies it, so callers receive a new read-only List
    // that is not the builder list.
    return mutableListOf<HomeScreenIcon>().apply {
        add(musicScreenIcon)
        add(mileStone)
        add(webinarIcon)
        add(brainBoosterIcon)
        add(routineRoutines)
        add(support)
        add(devTracker)
        add(kitDelivery)
        add(kitTutorial)
        add(session)
        add(dailyTip)
        add(playTimeEngagement)
        add(passAndEarn)
        add(notification)
        // addAll splices the one-stop entries in flat between notification and community instead
        // of nesting them as a single element.
        addAll(oneStopAction)
        add(community)
    }.toList()
}
