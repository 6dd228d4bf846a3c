package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an enum from its backend text, ignoring case; unknown or empty text gives null.
 */
private inline fun <reified T : Enum<T>> readEnum(json: JsonElement?): T? {
    // Only a JSON primitive is read: an object, an array or a JSON null returns null instead of
    // throwing. Spaces around the text are trimmed first, so " rdvpris " still matches.
    val text = json?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: return null
    // A number primitive is read as its text, so 1 never matches a constant name.
    return enumValues<T>().firstOrNull { it.name.equals(text, ignoreCase = true) }
}

/**
 * Each deserializer only binds readEnum to one enum type.
 */
class MaintenanceOperationTypeDeserializer : JsonDeserializer<MaintenanceOperationType?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = readEnum<MaintenanceOperationType>(json)
}

class PlaceTypeDeserializer : JsonDeserializer<PlaceType?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = readEnum<PlaceType>(json)
}

class TypeBonPlanDeserializer : JsonDeserializer<TypeBonPlan?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = readEnum<TypeBonPlan>(json)
}

class BeaconStatusTypeDeserializer : JsonDeserializer<BeaconStatus?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) = readEnum<BeaconStatus>(json)
}
