/*
 * Builds a KitTutorialsResponse from a JSON object in the same way: it reads "message" and
 * "status", then the "data" object's month counters, text fields, month list, toy categories and
 * activities. Flashcards and scalars go through the Gson context, while months and toy categories
 * are read directly. Each activity group is kept as a key with its own flashcard list rather than
 * as a map. A missing array or object key throws when it is converted.
 */
package com.talvanor.uptoddapp.host.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.Activities
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.ActivitiesItemKitTutorials
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitsData
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.SensoryFlashcardsSet1
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.ToyCategory
import java.lang.reflect.Type

class FetchTutorialDeserializer :
    JsonDeserializer<KitTutorialsResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): KitTutorialsResponse {
        // A null element or context leads to the generic exception at the end.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            val message = context.deserialize<String>(jsonObject.get("message"), String::class.java)
            val status = context.deserialize<String>(jsonObject.get("status"), String::class.java)
            val dataJsonObject = jsonObject.get("data").asJsonObject
            val currentMonth =
                context.deserialize<Int>(dataJsonObject.get("currentMonth"), Int::class.java)
            val currentMonthIndex =
                context.deserialize<Int>(dataJsonObject.get("currentMonthIndex"), Int::class.java)
            val research =
                context.deserialize<String>(dataJsonObject.get("research"), String::class.java)
            val kitUsage =
                context.deserialize<String>(dataJsonObject.get("kitUsage"), String::class.java)
            val tutorial =
                context.deserialize<String>(dataJsonObject.get("tutorial"), String::class.java)

            // Every entry of "months" must be a JSON number, since asInt is applied to each one.
            val monthsJsonArray = dataJsonObject.getAsJsonArray("months")
            val months = mutableListOf<Int>()
            monthsJsonArray.forEach { item ->
                months.add(item.asInt)
            }

            val jsonToyCategoriesArray = dataJsonObject.get("toyCategories").asJsonArray
            val toyCategories = mutableListOf<ToyCategory>()
            // Each toy category needs primitive "category" and "s3Image" fields, passed
            // positionally to ToyCategory.
            jsonToyCategoriesArray.forEach { item ->
                toyCategories.add(
                    ToyCategory(item.asJsonObject.get("category").asString,item.asJsonObject.get("s3Image").asString)
                )
            }

            // Every field of "activities" must hold an array. For example,
            // {"set1":[a,b],"set2":[c]} yields two ActivitiesItemKitTutorials, "set1" with two
            // flashcards and "set2" with one, in entry-set order.
            val activitiesJsonObject = dataJsonObject.get("activities").asJsonObject
            val entrySet = activitiesJsonObject.entrySet()
            val mapList = mutableListOf<ActivitiesItemKitTutorials>()
            entrySet.forEach {

                val list = mutableListOf<SensoryFlashcardsSet1>()
                it.value.asJsonArray.forEach { item3 ->
                    val flashcard =
                        context.deserialize<SensoryFlashcardsSet1>(
                            item3,
                            SensoryFlashcardsSet1::class.java
                        )
                    list.add(flashcard)
                }
                mapList.add(ActivitiesItemKitTutorials(it.key, list))
            }

            // Passes the finished activity list to setLogCat under a fixed tag.
            setLogCat("TAG_MILTE_STONE_GSON","the milestone gson array COMAPRE PROGREES ${mapList}")


            val activites = Activities(mapList)


            val dataOb = KitsData(
                activities = activites,
                currentMonth = currentMonth,
                currentMonthIndex = currentMonthIndex,
                kitUsage = kitUsage,
                months = months,
                research = research,
                toyCategories = toyCategories,
                tutorial = tutorial
            )

            KitTutorialsResponse(data = dataOb, message = message, status = status)
        } else {
            throw Exception("deserialize Error")
        }
    }
}
