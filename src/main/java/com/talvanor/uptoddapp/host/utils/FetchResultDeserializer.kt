/*
 * Builds a MilestoneResponse from a JSON object by reading the top-level "message" and "status"
 * and then unpacking the "data" object field by field. Scalars, milestones and progress entries
 * are delegated to the Gson context, while baby entries are read by hand. The "data", "babies",
 * "responseMilestones" and "compareProgress" keys must be present with the right JSON kind, or the
 * asJsonObject and asJsonArray calls throw.
 */
package com.talvanor.uptoddapp.host.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talvanor.uptoddapp.host.domain.model.milestone.Baby
import com.talvanor.uptoddapp.host.domain.model.milestone.Data
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneProgress
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.ResponseMilestone
import java.lang.reflect.Type

class FetchResultDeserializer :
    JsonDeserializer<MilestoneResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MilestoneResponse {
        // Both the element and the context are needed, because every nested read goes through the
        // context; a null for either ends in the generic exception below.
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            val message = context.deserialize<String>(jsonObject.get("message"), String::class.java)
            val status = context.deserialize<String>(jsonObject.get("status"), String::class.java)
            val dataJsonObject = jsonObject.get("data").asJsonObject
            val ageInMonths =
                context.deserialize<Int>(dataJsonObject.get("ageInMonths"), Int::class.java)

            val babiesJsonArray = dataJsonObject.get("babies").asJsonArray
            val babyList = mutableListOf<Baby>()
            // Each baby must be an object with primitive "id" and "name" fields; the list keeps
            // the JSON array order.
            babiesJsonArray.forEach { item ->
                val id = item.asJsonObject.get("id").asString
                val name = item.asJsonObject.get("name").asString
                babyList.add(Baby(id, name))
            }
            val babyId =
                context.deserialize<String>(dataJsonObject.get("babyId"), String::class.java)

            val filterMileStone = mutableListOf<ResponseMilestone>()
            val jsonFilterMileStoneArray = dataJsonObject.get("responseMilestones").asJsonArray
            // Each milestone is delegated to the context, so any adapter registered for
            // ResponseMilestone applies here too.
            jsonFilterMileStoneArray.forEach { item ->
                filterMileStone.add(
                    context.deserialize<ResponseMilestone>(
                        item.asJsonObject,
                        ResponseMilestone::class.java
                    )
                )
            }
            val s3Tutorial =
                context.deserialize<String>(dataJsonObject.get("s3Tutorial"), String::class.java)

            // Each field name of "compareProgress" becomes a map key. For example,
            // {"motor":{...},"speech":{...}} gives two MilestoneProgress entries keyed "motor" and
            // "speech".
            val compareObject = dataJsonObject.get("compareProgress").asJsonObject
            val entrySet = compareObject.entrySet()
            val map = mutableMapOf<String, MilestoneProgress>()
            entrySet.forEach {
                val value = context.deserialize<MilestoneProgress>(
                    it.value,
                    MilestoneProgress::class.java
                )
                map[it.key] = value

            }


            val dataOb = Data(
                ageInMonths = ageInMonths,
                babies = babyList,
                babyId = babyId,
                compareProgress = map,
                responseMilestones = filterMileStone,
                s3Tutorial = s3Tutorial
            )

            MilestoneResponse(data = dataOb, message = message, status = status)
        } else {
            throw Exception("deserialize Error")
        }
    }
}
