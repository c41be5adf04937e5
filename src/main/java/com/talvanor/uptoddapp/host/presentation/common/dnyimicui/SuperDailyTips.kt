/*
 * Builds the music and diet tooltip sentences for the super daily home by putting the baby's name
 * into fixed text.
 */
package com.talvanor.uptoddapp.host.presentation.common.dnyimicui

/**
 * Tooltip texts of the super daily home that name the baby.
 */
object SuperDailyTips {
    fun musicTool(babyName: String) = "Music - Play music sessions picked for $babyName\u2019s development"
    fun dietDiet(babyName: String) = "Diet - Find the diet plan made for $babyName, with recipes for every meal"
}
