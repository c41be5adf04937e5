/*
 * Defines the filter tabs shown for each content screen and applies the user's selected filter
 * entries to that screen's content. Each nested object pairs a tab set, either a fixed `list` or a
 * builder that adds category strings, with a `searchFilter` that reads each selected `DateFilter`
 * by its `name` and compares its `value` against a field of the content. Some searches test one
 * item and return it or null. The others test a group and collect matching children, so a child
 * matched by several entries appears several times. The entry names in a tab set and the `when`
 * branch labels must match exactly, because nothing else links them.
 */
package com.talvanor.uptoddapp.host.domain.model.filter

import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcast
import com.talvanor.uptoddapp.host.domain.model.dailytip.Data
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.Disease
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.ActivitiesItemKitTutorials
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.SensoryFlashcardsSet1
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.Booster
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.BrainBooster
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.domain.model.webinar.Webinar
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * One filter tab: `tabName` is the heading and `list` holds its selectable entries, each a name
 * paired with the value its search compares against.
 */
data class ContentFilter(val tabName:String,val list:List<DateFilter>){

    companion object{

        /**
         * Both entries carry the value 1: "Completed" keeps a webinar whose isCompleted equals 1,
         * and "Not Completed" keeps one whose isCompleted differs from 1.
         */
        object searchWebinarFilter{
            val list:List<ContentFilter> = listOf(
                ContentFilter("Sort", listOf(
                    DateFilter("Completed",1),
                    DateFilter("Not Completed",1),
                ))
            )

            // A non-Int filter value never matches "Completed" and always matches "Not Completed".
            fun searchFilter(data:Webinar, tigger:List<DateFilter>): Webinar?{
                // Works as an OR over the selected entries: item stays null until any entry
                // matches, and later matches only reassign the same webinar. An empty selection
                // therefore returns null.
                var item:Webinar? = null

                for(value in tigger){
                    when(value.name){
                        "Completed"->{
                           if(data.isCompleted==(value.value as? Int)){
                               item = data
                           }
                        }
                        "Not Completed"->{
                            // Example: isCompleted = 0 with the entry value 1 gives 0 != 1, so the
                            // webinar is kept. With isCompleted = 1 it is dropped.
                            if(data.isCompleted!=(value.value as? Int)){
                                item = data
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * Favourite filter for remedies. The entry values are Ints, but `Disease.fav` is compared
         * as a Long.
         */
        object remediesFilter{
            val list:List<ContentFilter> = listOf(
                ContentFilter("Section", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                ))
            )

            /**
             * Returns the disease if any selected entry matches and null otherwise. An entry with
             * a non-Int value throws ClassCastException at the cast.
             */
            fun searchFilter(activityPodcast:Disease, list:List<DateFilter>): Disease?{
                var item:Disease? = null

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            // The Int is widened before comparing, so fav = 1L matches the "Marked
                            // Favorite" value 1 (1 -> 1L).
                            if(activityPodcast.fav==(value.value as Int).toLong()) {
                                item = activityPodcast
                            }
                        }
                        "Not Marked Favorite"->{
                            // This branch uses the same equality test as the one above. The
                            // difference comes only from the entry's value 0, so it keeps fav =
                            // 0L.
                            if(activityPodcast.fav==(value.value as Int).toLong()) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * Favourite filter for poems. It has the same two entries and values as the remedies tab
         * but sits under the "Sort" heading.
         */
        object poem{

            val list:List<ContentFilter> = listOf(
                ContentFilter("Sort", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                ))
            )

            fun searchFilter(activityPodcast:PoemItem, list:List<DateFilter>): PoemItem?{
                var item:PoemItem? = null

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            // isFavorited is compared to the entry's Int directly, so 1 selects
                            // favourites and 0 selects the rest. Any other value matches neither.
                            if(activityPodcast.isFavorited==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Not Marked Favorite"->{
                            if(activityPodcast.isFavorited==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * The one tab mixes Int-valued entries (completion state) with String-valued entries
         * (tag). Each branch casts to the type its entry was built with.
         */
        object playTimeFilter{
            val list:List<ContentFilter> = listOf(
                ContentFilter("Section", listOf(
                    DateFilter("Completed",1),
                    DateFilter("Not Completed",0),
                    DateFilter("Customized","CUSTOMIZED"),
                    DateFilter("Recommended","RECOMMENDED")
                ))
            )

            fun searchFilter(activityPodcast:ActivityPodcast, list:List<DateFilter>): ActivityPodcast?{
                var item:ActivityPodcast? = null
                // Passes the whole selection, and then each entry with the podcast, to setLogCat
                // under the tag TAG_FILTER_SECTION.
                setLogCat("TAG_FILTER_SECTION",list.toString())
                for(value in list){
                    setLogCat("TAG_FILTER_SECTION","$value and $activityPodcast")
                    when(value.name){
                        "Completed"->{
                            // The `as Int` cast holds only because "Completed" and "Not Completed"
                            // are built with Int values. Pairing these names with a String value
                            // would throw here.
                            if(activityPodcast.isCompleted==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Not Completed"->{
                            if(activityPodcast.isCompleted==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Customized"->{
                            // Example: tag "CUSTOMIZED" matches the "Customized" entry, whose
                            // value is the String "CUSTOMIZED". "Recommended" does the same test
                            // against "RECOMMENDED".
                            if(activityPodcast.tag==((value.value as String))) {
                                item = activityPodcast
                            }
                        }
                        "Recommended"->{
                            if(activityPodcast.tag==((value.value as String))) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * The second entry is spelled "Not Competed", and the branch below uses that same
         * spelling. Renaming one side alone would stop that entry from matching anything.
         */
        object babyMileStoneDetail{
            val list:List<ContentFilter> = listOf(
                ContentFilter("Sort", listOf(
                    DateFilter("Completed",1),
                    DateFilter("Not Competed",0),
                ))
            )

            fun searchFilter(activityPodcast:List<Tracker>, list:List<DateFilter>): List<Tracker>{
                // Unlike the single-item searches, this one collects trackers. Each entry scans
                // the whole list, so the result is grouped in entry order. For example, selecting
                // "Completed" and then "Not Competed" gives every completed tracker, followed by
                // every uncompleted one.
                val item = mutableListOf<Tracker>()

                for(value in list){
                    when(value.name){
                        "Completed"->{
                            for(track in activityPodcast){
                                if(track.isCompleted==(value.value as Int)){
                                    item.add(track)
                                }
                            }
                        }
                        "Not Competed"->{
                            for(track in activityPodcast){
                                if(track.isCompleted==(value.value as Int)){
                                    item.add(track)
                                }
                            }
                        }
                    }
                }
                return item.toList()
            }


        }


        /**
         * Favourite filter for daily tips, read from `Data.favorite`. Value 1 keeps favourites and
         * 0 keeps the rest.
         */
        object dailyTips{
            val list:List<ContentFilter> = listOf(
                ContentFilter("Sort", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                ))
            )

            fun searchFilter(activityPodcast: Data, list:List<DateFilter>): Data?{
                var item:Data? = null

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            if(activityPodcast.favorite==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Not Marked Favorite"->{
                            if(activityPodcast.favorite==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * Favourite filter for stories. The stories `Data` type is written out in full because the
         * name `Data` is already imported for daily tips.
         */
        object storiesFilter{
            val list:List<ContentFilter> = listOf(
            ContentFilter("Section", listOf(
                DateFilter("Marked Favorite",1),
                DateFilter("Not Marked Favorite",0),
            ))
            )

            /**
             * Returns the story if any selected entry's Int value equals its isFavorited, and null
             * otherwise, including for an empty selection.
             */
            fun searchFilter(activityPodcast: com.talvanor.uptoddapp.host.domain.model.stories.Data, list:List<DateFilter>):
                    com.talvanor.uptoddapp.host.domain.model.stories.Data?{
                var item: com.talvanor.uptoddapp.host.domain.model.stories.Data? = null

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            if(activityPodcast.isFavorited==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Not Marked Favorite"->{
                            if(activityPodcast.isFavorited==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }


        /**
         * Recipe tab for the `recipe.Recipe` type, written out in full because the imported
         * `Recipe` refers to the free-diets model.
         */
        object recipeFilter{

            val list:List<ContentFilter> = listOf(
                ContentFilter("Section", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                    DateFilter("Customized","CUSTOMIZED")
                ))
            )

            fun searchFilter(activityPodcast: com.talvanor.uptoddapp.host.domain.model.recipe.Recipe,
                             list:List<DateFilter>): com.talvanor.uptoddapp.host.domain.model.recipe.Recipe?{
                var item: com.talvanor.uptoddapp.host.domain.model.recipe.Recipe? = null

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            if(activityPodcast.isFavorite==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Not Marked Favorite"->{
                            if(activityPodcast.isFavorite==(value.value as Int)) {
                                item = activityPodcast
                            }
                        }
                        "Customized"->{
                            // "Customized" matches when the recipe's tag equals the String
                            // "CUSTOMIZED".
                            if(activityPodcast.tag==(value.value as String)) {
                                item = activityPodcast
                            }
                        }
                        "Completed"->{
                            if(activityPodcast.tag==(value.value as String)) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * Free-program recipe filter. "Tried" and "Not Tried" reuse the values 1 and 0 of the
         * favourite entries. The entry name alone decides whether isFavorited or isCompleted is
         * tested.
         */
        object freeProgramRecipe{

            val list:List<ContentFilter> = listOf(
                ContentFilter("Section", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                    DateFilter("Tried",1),
                    DateFilter("Not Tried",0)
                ))
            )

            fun searchFilter(activityPodcast: com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe,
                             list:List<DateFilter>): com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe?{
                var item: com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe? = null

                // Logs the selection and each entry/recipe pair under TAG_FILTER_SECTION, as the
                // play-time filter does.
                setLogCat("TAG_FILTER_SECTION",list.toString())

                for(value in list){
                    setLogCat("TAG_FILTER_SECTION","$value and $activityPodcast")
                    when(value.name){
                        "Marked Favorite"->{
                            // Example: "Not Marked Favorite" carries 0, so a recipe with
                            // isFavorited = 0 is kept, and 1 is not.
                            if((value.value as Int)==activityPodcast.isFavorited) {
                                item = activityPodcast
                            }
                        }
                        "Not Marked Favorite"->{
                            if((value.value as Int)==activityPodcast.isFavorited) {
                                item = activityPodcast
                            }
                        }
                        "Tried"->{
                            // "Tried" tests the completion flag: value 1 keeps a recipe with
                            // isCompleted = 1.
                            if((value.value as Int)==activityPodcast.isCompleted) {
                                item = activityPodcast
                            }
                        }
                        "Not Tried"->{
                            if((value.value as Int)==activityPodcast.isCompleted) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * Completion filter for recorded sessions. It returns the session when any selected
         * entry's Int equals isCompleted, and null otherwise.
         */
        object searchFilterFilter{

            val list:List<ContentFilter> = listOf(
                ContentFilter("Section",listOf(
                    DateFilter("Completed",1),
                    DateFilter("Not Completed",0)
                ))
            )

            fun searchFilter(activityPodcast: RecordedSession, list:List<DateFilter>): RecordedSession?{
                var item: RecordedSession? = null
                setLogCat("TAG_FILTER_SECTION",list.toString())
                for(value in list){
                    setLogCat("TAG_FILTER_SECTION","$value and $activityPodcast")
                    when(value.name){
                        "Completed"->{
                            if((value.value as Int)==activityPodcast.isCompleted) {
                                item = activityPodcast
                            }
                        }
                        "Not Completed"->{
                            if((value.value as Int)==activityPodcast.isCompleted) {
                                item = activityPodcast
                            }
                        }
                    }
                }
                return item
            }


        }

        /**
         * Memory-booster filters. The tab set is built at runtime because the category names come
         * from the caller.
         */
        object memeoryBooster{

            /**
             * Adds "Sort", "Type" and then a "Section" built from `ls`, and returns them in
             * reverse order.
             */
            fun getMemoryBooster(ls:List<String>): List<ContentFilter>{

                val item = mutableListOf<ContentFilter>()

                item.add(ContentFilter("Sort", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                    DateFilter("Recommended",1)
                )))

                item.add(ContentFilter("Type", listOf(
                    DateFilter("Lyrical Booster",1),
                    DateFilter("Non Lyrical Booster",0)
                )))

                // Each category string becomes both the entry name and its value, so the search
                // can match on the name alone.
                val catgory = mutableListOf<DateFilter>()
                for(value in ls){
                    catgory.add(DateFilter(value,value))
                }
                val category = catgory.toList()

                item.add(ContentFilter("Section", category))

                // Reversing puts the tabs in the order Section, Type, Sort. With `ls` = ["A",
                // "B"], the first tab is Section with entries A and B.
                return item.toList().reversed()
            }

            /**
             * Collects boosters from one group. Every selected entry adds its own matches, so a
             * booster that is a favourite and also in a selected category is added twice.
             */
            fun searchFilter(activityPodcast: BrainBooster, list:List<DateFilter>): List<Booster>{
                val item = mutableListOf<Booster>()

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            for(data in activityPodcast.boosters){
                                // isFavorited is compared as a Long, so the Int value is widened
                                // first: 1 -> 1L keeps favourites.
                                if((value.value as Int).toLong()==data.isFavorited){
                                    item.add(data)
                                }
                            }
                        }
                        "Not Marked Favorite"->{
                            for(data in activityPodcast.boosters){
                                if((value.value as Int).toLong()==data.isFavorited){
                                    item.add(data)
                                }
                            }
                        }
                        "Recommended"->{
                            for(data in activityPodcast.boosters){
                                // "Recommended" carries 1 and keeps boosters whose isImportant
                                // equals it. This field is compared without widening.
                                if((value.value as Int)==data.isImportant){
                                    item.add(data)
                                }
                            }
                        }
                        "Lyrical Booster"->{
                            for(data in activityPodcast.boosters){
                                // The Type entries ignore their value and test isLyrical against
                                // the fixed Longs 1L and 0L.
                                if(data.isLyrical==1L){
                                    item.add(data)
                                }
                            }
                        }
                        "Non Lyrical Booster"->{
                            for(data in activityPodcast.boosters){
                                if(data.isLyrical==0L){
                                    item.add(data)
                                }
                            }
                        }
                        else->{
                            // Any name not listed above is treated as a category. If it equals the
                            // group's category, all of that group's boosters are added at once. A
                            // category string equal to one of the fixed names would be handled by
                            // that named branch instead.
                            if(value.name==activityPodcast.category){
                                item.addAll(activityPodcast.boosters)
                            }
                        }
                    }
                }
                return item.toList()
            }

        }


        /**
         * Free-diet recipe filters. The "Section" entries are diet daytimes supplied by the
         * caller.
         */
        object freeRecipePlanDiet{

            fun recipePlanDiets(ls:List<String>): List<ContentFilter> {
                val item = mutableListOf<ContentFilter>()

                item.add(ContentFilter("Sort", listOf(
                    DateFilter("Marked Favorite",1),
                    DateFilter("Not Marked Favorite",0),
                )))

                item.add(ContentFilter("Type", listOf(
                    DateFilter("Fed.",1),
                    DateFilter("Not Fed",0)
                )))

                val catgory = mutableListOf<DateFilter>()
                for(value in ls){
                    catgory.add(DateFilter(value,value))
                }
                val category = catgory.toList()

                item.add(ContentFilter("Section", category))

                // Returned as Section, Type, Sort, the reverse of the order they were added.
                return item.toList().reversed()

            }

            /**
             * Collects recipes of type `freediets.recipe.Recipe` from one diet, appending matches
             * per entry. Repeats are therefore possible when several entries match the same
             * recipe.
             */
            fun searchFilter(activityPodcast: Diet, list:List<DateFilter>): List<Recipe>{
                val item = mutableListOf<Recipe>()

                for(value in list){
                    when(value.name){
                        "Marked Favorite"->{
                            for(data in activityPodcast.recipes){
                                if((value.value as Int)==data.isFavorited){
                                    item.add(data)
                                }
                            }
                        }
                        "Not Marked Favorite"->{
                            for(data in activityPodcast.recipes){
                                // This branch ignores the entry's value and keeps recipes whose
                                // isFavorited is 0.
                                if(data.isFavorited==0){
                                    item.add(data)
                                }
                            }
                        }
                        "Fed."->{
                            // The branch label "Fed." includes the full stop, matching the entry
                            // name. The entry's value is compared with isCompleted, so 1 keeps fed
                            // recipes and 0 keeps unfed ones.
                            for(data in activityPodcast.recipes){
                                if((value.value as Int)==data.isCompleted){
                                    item.add(data)
                                }
                            }
                        }
                        "Not Fed"->{
                            for(data in activityPodcast.recipes){
                                if((value.value as Int)==data.isCompleted){
                                    item.add(data)
                                }
                            }
                        }
                        else->{
                            // Daytime matching ignores case: an entry named "breakfast" matches a
                            // diet whose daytime is "Breakfast", and all its recipes are added.
                            if(value.name.equals(activityPodcast.daytime,true)){
                                item.addAll(activityPodcast.recipes)
                            }
                        }
                    }
                }
                return item.toList()
            }
        }

        /**
         * Music filters: a fixed favourite tab plus a "Section" tab of categories supplied by the
         * caller.
         */
        object NeuralMusic{

            fun getNuralList(ls:List<String>): List<ContentFilter>{
                val item = mutableListOf<ContentFilter>()

                item.addAll(listOf(
                    ContentFilter("Sort", listOf(
                        DateFilter("Marked As Favorite",1),
                        DateFilter("Not Marked As Favorite",0)
                    )
                ))
                )

                val catgory = mutableListOf<DateFilter>()
                for(value in ls){
                    catgory.add(DateFilter(value,value))
                }
                val category = catgory.toList()

                item.add(ContentFilter("Section", category))

                // Reversal puts "Section" before "Sort".
                return item.toList().reversed()

            }

            /**
             * Collects tracks from one music group. Favourite entries test each track, and a
             * matching category adds the whole group.
             */
            fun searchFilter(data: com.talvanor.uptoddapp.host.domain.model.music.NeuralMusic,
                             list:List<DateFilter>): List<Music>{
                val item = mutableListOf<Music>()

                for(value in list){
                    when(value.name){

                        "Marked As Favorite"->{
                            // Inside each loop, `data` is the Music track and hides the parameter.
                            // The `data.music` in the loop header still refers to the parameter,
                            // because it is evaluated before the loop variable exists.
                            for(data in data.music){
                                // Both favourite branches compare against the fixed values 1 and
                                // 0, not the entry's value.
                                if(1==data.isFavorited){
                                    item.add(data)
                                }
                            }
                        }
                        "Not Marked As Favorite"->{
                            for(data in data.music){
                                if(data.isFavorited==0){
                                    item.add(data)
                                }
                            }
                        }

                        else->{
                            // Here `data` is the NeuralMusic parameter again, so an entry named
                            // after its category adds all of its tracks.
                            if(value.name==data.category){
                                item.addAll(data.music)
                            }
                        }
                    }
                }
                return item.toList()
            }
        }

        /**
         * Routine filters: a "Type" tab of routine categories and a fixed "Action" tab.
         */
        object RoutinesFilter{

            /**
             * Unlike the other builders, this one does not reverse its tabs, so "Type" comes
             * before "Action".
             */
            fun getListFilter(list:List<String>): List<ContentFilter>{
                val item = mutableListOf<ContentFilter>()

                val types = mutableListOf<DateFilter>()

                for(value in list){
                    types.add(DateFilter(value,value))
                }


                item.add(ContentFilter("Type",types.toList()))

                item.add(ContentFilter("Action",
                    listOf(DateFilter("Completed",1),
                    DateFilter("Not Completed",0),
                        DateFilter("Do's","Do's"),
                        DateFilter("Don't","Don't")
                        ))
                )

                return item.toList()
            }

            /**
             * Collects routines from one DoAndDont group, appending matches per entry. A routine
             * matched by both its type and its completion state is added twice.
             */
            fun searchFilter(data: DoAndDont,tigger:List<DateFilter>):List<Routine>{
                val item = mutableListOf<Routine>()

                for(value in tigger){
                    when(value.name){
                        "Do's"->{
                            // "Do's" and "Don't" compare their String value with the group's
                            // category. On a match, the whole group's routines are added.
                            if(data.category==(value.value) as String){
                                item.addAll(data.list)
                            }

                        }
                        "Don't"->{
                            if(data.category==(value.value) as String){
                                item.addAll(data.list)
                            }
                        }
                        "Completed"->{
                            for(main in data.list){
                                // Completion entries carry 1 or 0 and keep routines whose
                                // completed flag equals that value.
                                if(main.completed==(value.value) as Int){
                                    item.add(main)
                                }
                            }
                        }
                        "Not Completed"->{
                            for(main in data.list){
                                if(main.completed==(value.value) as Int){
                                    item.add(main)
                                }
                            }
                        }

                        else->{
                            // Any other name is a type entry, whose value equals its name. Each
                            // routine's own category is compared with it, and only matching
                            // routines are added.
                            for(main in data.list){
                                if(main.category==(value.value) as String){
                                    item.add(main)
                                }
                            }
                        }
                    }
                }


                return item.toList()
            }

        }

        /**
         * Kit tutorial filter: a single "Section" tab of categories supplied by the caller,
         * returned without reversal.
         */
        object KitTutorials{

            fun getKitTutorials(ls:List<String>): List<ContentFilter>{
                val item = mutableListOf<ContentFilter>()

                val catgory = mutableListOf<DateFilter>()
                for(value in ls){
                    catgory.add(DateFilter(value,value))
                }
                val category = catgory.toList()

                item.add(ContentFilter("Section", category))

                return item.toList()
            }

            fun searchFilter(activityPodcast:ActivitiesItemKitTutorials, list:List<DateFilter>):List<SensoryFlashcardsSet1>{
                val item = mutableListOf<SensoryFlashcardsSet1>()

                for(value in list){
                    // Only entry names are read. Each entry equal to the group's category adds the
                    // full card list again, so the same category selected twice would give the
                    // list twice.
                    if(value.name==activityPodcast.category){
                        item.addAll(activityPodcast.list)
                    }
                }

                return item.toList()
            }
        }

    }

}
