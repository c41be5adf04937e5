/*
 * Builds the diet and music tooltip sentences by putting the baby's name, unchanged, into fixed
 * text.
 */
package com.talvanor.uptoddapp.host.presentation.common.dnyimicui

/**
 * Tooltip texts of the free program home that name the baby.
 */
object FreeProgramDynamicUIToolTips {
    fun dietTip(babyName: String) = "Diet - Find the diet plan made for $babyName, with recipes for every meal"
    fun music(babyName: String) = "Music - Play music sessions picked for $babyName\u2019s development"
}
