/*
 * Gives the order of home-screen tooltips: the super daily list comes from enum order, and the
 * free list from fixed strings.
 */
package com.talvanor.uptoddapp.host.presentation.common.dnyimicui

/**
 * The super daily home tooltips, in the order they are shown; each name is the key its tooltip is
 * registered under.
 */
enum class SuperDailyToolTipKey {
    SUPER_DAILY_PLAN,
    COMMUNITY,
    NEW_DIET,
    MUSIC
}

/**
 * entries follows declaration order, so reordering the enum reorders the tooltips.
 */
fun getSuperDailyToolTipList(): List<SuperDailyToolTipKey> = SuperDailyToolTipKey.entries.toList()

/**
 * The free program home tooltip keys. Diet and recipe tips are only offered once the baby is old
 * enough for solid food.
 */
fun freeToolTipList(isSolidFoodAge: Boolean): List<String> =
    if (isSolidFoodAge) listOf("EXPERT_TIP", "DIET", "RECIPE", "MUSIC", "COMMUNITY")
    else listOf("EXPERT_TIP", "MUSIC", "COMMUNITY")
