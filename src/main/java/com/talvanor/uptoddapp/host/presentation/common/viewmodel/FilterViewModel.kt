/*
 * Keeps one list of mixed content items, a search query and a list of DateFilter choices in three
 * state flows, and derives two filtered views from them. The screen passes content through one of
 * the set methods, the query through onSearchQueryChanged or setSearchQuery, and filters through
 * applyFilter or clearFilter; each change recomputes both views. filteredItems treats each item as
 * a single entry: it matches the title or name, then hands the item to a per-type ContentFilter
 * object. filteredItemsSubCategories treats each item as a group and narrows its inner list,
 * dropping groups that end up empty. The set methods replace the whole list, so only the content
 * from the latest call is searched.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcast
// The filter objects are nested in ContentFilter's companion; this name reaches them as the code below writes them.
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter.Companion as ContentFilter
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.Disease
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.ActivitiesItemKitTutorials
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.BrainBooster
import com.talvanor.uptoddapp.host.domain.model.milestone.ResponseMilestone
import com.talvanor.uptoddapp.host.domain.model.music.NeuralMusic
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.domain.model.recipe.Recipe
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.domain.model.stories.Data
import com.talvanor.uptoddapp.host.domain.model.webinar.Webinar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Extends AndroidViewModel so both derived flows run in viewModelScope and stop with the
 * ViewModel; the Application argument is only passed on to the superclass.
 */
class FilterViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * An empty string means no search: both flows skip step 1 while the query is empty, so
     * clearing the text restores the full list in its given order.
     */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> get() = _searchQuery


    /**
     * Holds items of whatever types the last set call supplied; a type with no branch in a when
     * below is dropped whenever that step runs.
     */
    private val _items = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> get() = _items

    /**
     * Active filter choices; an empty list turns off step 2 of both derived flows. It is exposed
     * read-only as triggerFilter, while the combines below read the private flow directly.
     */
    private val _triggerFilter = MutableStateFlow<List<DateFilter>>(emptyList())
    val triggerFilter: StateFlow<List<DateFilter>> = _triggerFilter.asStateFlow()


    /**
     * Re-runs on every change to the query, the items or the filters. combine waits until all
     * three sources have a value, and StateFlows always have one, so the first result follows
     * right after collection starts.
     */
    val filteredItems: StateFlow<List<Any>> =
        combine(searchQuery, items, _triggerFilter) { query, items, filterLsdata ->
            var filteredList = items

            // Step 1: Apply searching, then sort matches by id
            if (query.isNotEmpty()) {
                // Keeps an item when its title (or name, for the two food-and-nutrition Data
                // types) contains the query, ignoring case, then sorts by id. For example, the
                // query "sleep" over recipes 7 "Sleep soup", 5 "Rice" and 3 "Sleepy tea" keeps 7
                // and 3 and emits them as 3, 7. Unknown types fail the match, so the 0 sort key
                // never applies to a kept item; Disease ids are converted to Int for the
                // comparison.
                filteredList = filteredList.filter { item ->
                    when (item) {
                        is ActivityPodcast -> item.title.contains(query, ignoreCase = true)
                        is RecordedSession -> item.title.contains(query, ignoreCase = true)
                        is Recipe -> item.title.contains(query, ignoreCase = true)
                        is Data -> item.title.contains(query, ignoreCase = true)
                        is Disease -> item.title.contains(query, ignoreCase = true)
                        is com.talvanor.uptoddapp.host.domain.model.dailytip.Data -> item.title.contains(
                            query,
                            ignoreCase = true
                        )

                        is PoemItem -> item.title.contains(query, ignoreCase = true)
                        is Webinar -> item.title.contains(query, ignoreCase = true)
                        is com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe -> item.title.contains(
                            query,
                            ignoreCase = true
                        )

                        is com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Data -> item.name.contains(
                            query,
                            ignoreCase = true
                        )

                        is com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Data -> item.name.contains(
                            query, ignoreCase = true
                        )

                        else -> false
                    }
                }.sortedBy { item ->
                    when (item) {
                        is ActivityPodcast -> item.id
                        is RecordedSession -> item.id
                        is Recipe -> item.id
                        is Data -> item.id
                        is Disease -> item.id.toInt()
                        is com.talvanor.uptoddapp.host.domain.model.dailytip.Data -> item.id
                        is PoemItem -> item.id
                        is Webinar -> item.id
                        is com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe -> item.id
                        is com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Data -> item.id
                        is com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Data -> item.id
                        else -> 0
                    }
                }
            }

            // Step 2: Apply filterLsdata
            if (filterLsdata.isNotEmpty() == true) {
                // Each item goes to the ContentFilter object for its type, together with the
                // filter list; a non-null result takes the item's place and null drops it. The two
                // food-and-nutrition Data types have no branch here, so while any filter is set
                // they fall to else and vanish even if they matched the search.
                filteredList = filteredList.mapNotNull { item ->
                    when (item) {
                        is ActivityPodcast -> {
                            ContentFilter.playTimeFilter.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is RecordedSession -> {
                            ContentFilter.searchFilterFilter.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is Recipe -> {
                            ContentFilter.recipeFilter.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is Data -> {
                            ContentFilter.storiesFilter.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is Disease -> {
                            ContentFilter.remediesFilter.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is com.talvanor.uptoddapp.host.domain.model.dailytip.Data -> {
                            ContentFilter.dailyTips.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is PoemItem -> {
                            ContentFilter.poem.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is Webinar -> {
                            ContentFilter.searchWebinarFilter.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        is com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe -> {
                            ContentFilter.freeProgramRecipe.searchFilter(
                                item,
                                filterLsdata
                            )
                        }

                        else -> null
                    }
                }
            }



            // Lazily starts the combine on the first collector and keeps it running for the life
            // of viewModelScope; collectors see an empty list until the first result arrives.
            return@combine filteredList
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())


    /**
     * Uses the same three inputs as filteredItems, but for content where each item is a group with
     * an inner list. The search and the filters narrow that list through copy, and a group whose
     * narrowed list is empty is dropped. No sorting is applied here.
     */
    val filteredItemsSubCategories: StateFlow<List<Any>> =
        combine(searchQuery, items, _triggerFilter) { query, items, filterLsData ->
            var filteredList = items

            // Step 1: Apply searching
            if (query.isNotEmpty()) {
                // A group survives only with the children whose titles contain the query. For
                // example, a BrainBooster with boosters "Clap", "Clap again" and "Hop" becomes a
                // copy holding the first two under the query "clap", and is dropped under "jump".
                // DoAndDont has no branch here, so routines all disappear while a query is set.
                filteredList = filteredList.mapNotNull { item ->
                    when (item) {
                        is BrainBooster -> {
                            val filteredBoosters = item.boosters.filter { it.title.contains(query, ignoreCase = true) }
                            if (filteredBoosters.isNotEmpty()) item.copy(boosters = filteredBoosters) else null
                        }
                        is NeuralMusic -> {
                            val filteredMusic = item.music.filter { it.title.contains(query, ignoreCase = true) }
                            if (filteredMusic.isNotEmpty()) item.copy(music = filteredMusic) else null
                        }

                        is ResponseMilestone -> {
                            // A null trackers list gives a null result, and a tracker with a null
                            // title never matches; in both cases isNullOrEmpty below drops the
                            // milestone.
                            val filteredTrackers = item.trackers?.filter {
                                it.title?.contains(query, ignoreCase = true) == true
                            }
                            if (!filteredTrackers.isNullOrEmpty()) item.copy(trackers = filteredTrackers) else null
                        }

                        is Diet -> {
                            val filteredRecipes = item.recipes.filter { it.title.contains(query, ignoreCase = true) }
                            if (filteredRecipes.isNotEmpty()) item.copy(recipes = filteredRecipes) else null
                        }

                        is ActivitiesItemKitTutorials -> {
                            // This local filteredList shadows the outer variable only inside this
                            // branch; the outer one receives the whole mapNotNull result.
                            val filteredList = item.list.filter { it.title?.contains(query, ignoreCase = true) == true }
                            if (filteredList.isNotEmpty()) item.copy(list = filteredList) else null
                        }

                        else -> null
                    }
                }
            }

            // Step 2: Apply filters
            if (filterLsData.isNotEmpty()) {
                // Each filter call returns the matching children. distinct removes repeated
                // entries before they replace the group's inner list, and an empty result drops
                // the group.
                filteredList = filteredList.mapNotNull { item ->
                    when (item) {
                        is BrainBooster -> {
                            val searchResult = ContentFilter.memeoryBooster.searchFilter(item, filterLsData)
                            if (searchResult.isNotEmpty()) {
                                item.copy(boosters = searchResult.distinct())
                            } else {
                                null
                            }
                        }

                        is NeuralMusic -> {
                            val searchResult = ContentFilter.NeuralMusic.searchFilter(item, filterLsData)
                            if (searchResult.isNotEmpty()) {
                                item.copy(music = searchResult.distinct())
                            } else {
                                null
                            }
                        }

                        is ResponseMilestone -> {
                            // A milestone with null trackers is filtered as an empty list; unlike
                            // the other branches, this call receives the tracker list rather than
                            // the item.
                            val trackers = item.trackers.orEmpty()
                            val searchResult = ContentFilter.babyMileStoneDetail.searchFilter(trackers, filterLsData)
                            if (searchResult.isNotEmpty()) {
                                item.copy(trackers = searchResult.distinct())
                            } else {
                                null
                            }
                        }

                        is DoAndDont -> {
                            val searchResult = ContentFilter.RoutinesFilter.searchFilter(item, filterLsData)
                            if (searchResult.isNotEmpty()) {
                                // The arguments are positional: category is kept and the distinct
                                // matches fill the second constructor parameter.
                                item.copy(item.category, searchResult.distinct())
                            } else {
                                null
                            }
                        }

                        is Diet -> {
                            val searchResult = ContentFilter.freeRecipePlanDiet.searchFilter(item, filterLsData)
                            if (searchResult.isNotEmpty()) {
                                item.copy(recipes = searchResult.distinct())
                            } else {
                                null
                            }
                        }

                        is ActivitiesItemKitTutorials -> {
                            val searchResult =
                                ContentFilter.KitTutorials.searchFilter(item, filterLsData)
                            if (searchResult.isNotEmpty()) {
                                item.copy(list = searchResult.distinct())
                            } else {
                                null
                            }
                        }

                        else -> null
                    }
                }
            }

            return@combine filteredList
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())


    /**
     * Feeds both derived flows; an empty string turns searching off.
     */
    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    /**
     * Each set method like this one replaces the whole item list with one content type, so the
     * content passed in an earlier call is no longer searched or filtered.
     */
    fun setSearchQueryItem(newItems: List<ActivityPodcast>) {
        this._items.value = newItems
    }

    fun setSearchQueryRecordedItem(newItems: List<RecordedSession>) {
        this._items.value = newItems
    }

    fun setSearchRecipeRecordedItem(newItems: List<Recipe>) {
        this._items.value = newItems
    }

    fun setSearchStoriesItem(newItems: List<Data>) {
        this._items.value = newItems
    }


    /**
     * Daily tips are matched by title and sorted by id in filteredItems.
     */
    fun setDailyTipsItem(recipeDetail: List<com.talvanor.uptoddapp.host.domain.model.dailytip.Data>) {
        this._items.value = recipeDetail
    }

    fun setRemediesData(remediesData: List<Disease>) {
        this._items.value = remediesData
    }

    /**
     * Replaces the active filters rather than merging with them; the list is passed unchanged to
     * every ContentFilter call in step 2.
     */
    fun applyFilter(list: List<DateFilter>) {
        this._triggerFilter.value = list
    }

    /**
     * Empties the filter list, so step 2 is skipped and only the search, if any, applies.
     */
    fun clearFilter() {
        this._triggerFilter.value = emptyList()
    }

    /**
     * Milestones are narrowed by tracker title only in filteredItemsSubCategories; filteredItems
     * drops them once a query or filter is set.
     */
    fun setBabyMileStoneList(responseMilestones: List<ResponseMilestone>) {
        this._items.value = responseMilestones
    }

    fun setPoemData(data: List<PoemItem>) {
        this._items.value = data
    }

    /**
     * BrainBooster groups are narrowed only by filteredItemsSubCategories; in filteredItems they
     * fall to else and drop out once a query or filter is set.
     */
    fun setMemoryBoosterList(brainBoosters: List<BrainBooster>) {

        this._items.value = brainBoosters

    }

    fun setMusicItem(neuralMusics: List<NeuralMusic>) {
        this._items.value = neuralMusics
    }

    fun setWebinarList(webinars: List<Webinar>) {
        this._items.value = webinars
    }

    /**
     * filteredItemsSubCategories keeps DoAndDont items only while the query is empty, because step
     * 1 there has no branch for them.
     */
    fun setRoutines(routinesLs: List<DoAndDont>) {
        this._items.value = routinesLs
    }

    /**
     * These free-program recipes are a separate type from Recipe and have their own branches and
     * ContentFilter object in filteredItems.
     */
    fun setFreeProgramDietResponse(recipes: List<com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe>) {
        this._items.value = recipes
    }

    /**
     * Diet groups are narrowed by recipe title in filteredItemsSubCategories.
     */
    fun setDietList(diets: List<Diet>) {
        this._items.value = diets
    }

    /**
     * Nutrition and food Data are searched by name in filteredItems but dropped there whenever any
     * filter is set.
     */
    fun setNutrationDiet(data: List<com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Data>) {
        this._items.value = data
    }

    fun setFoodDiet(data: List<com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Data>) {
        this._items.value = data
    }

    /**
     * Takes kit tutorial groups, which filteredItemsSubCategories narrows by tutorial title and by
     * ContentFilter.KitTutorials.
     */
    fun submitMemoryBoosterFilter(data: List<ActivitiesItemKitTutorials>) {
        _items.value = data
    }

    /**
     * Empties the items, so both derived flows emit empty lists whatever the query and filters
     * are.
     */
    fun clearItem() {
        this._items.value = emptyList()
    }

    /** The name the booster and music lists call onSearchQueryChanged by. */
    fun setSearchQuery(query: String) = onSearchQueryChanged(query)
}
