package com.dorreto.rooleconnect.standins

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

/**
 * Stand-in for the app's backend (the BFF that ApiClientProvider's BFF URL names) and for its sign-in
 * service (the passwordless SMS login at ApiClientProvider's auth URL): one HTTP server on 127.0.0.1,
 * state in memory, seeded from a JSON data file (stubs/data/example.json). BFF routes are under /api/,
 * login routes under /auth/. Reads answer {"data": ..., "errors": []}; writes change the state; a
 * missing route or id answers 404 with {"data": null, "errors": [{"code", "message"}]}.
 * Started by the app's start (AppStart) and the tests, never by the app itself.
 */
class BackendStandIn(dataFile: File, port: Int = 0) {
    private val gson = GsonBuilder().serializeNulls().create()
    private var state = JsonObject()
    private val codes = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base URL of the BFF routes and of the login routes (the two ApiClientProvider settings). */
    val bffUrl get() = "http://127.0.0.1:${server.address.port}/api/"
    val authUrl get() = "http://127.0.0.1:${server.address.port}/auth/"

    /** Replaces the whole state by the data file's content. */
    @Synchronized
    fun load(dataFile: File) {
        state = JsonParser.parseString(dataFile.readText()).asJsonObject
        codes.clear()
    }

    /** The last code sent to this phone number by passwordless/start (what the SMS would carry). */
    @Synchronized
    fun lastCode(phoneNumber: String): String? = codes[phoneNumber]

    /** A copy of the node at a state path (same syntax as the route table's), for reading the state. */
    @Synchronized
    fun read(path: String): JsonElement? = node(path.split('/'))?.deepCopy()

    fun stop() = server.stop(0)

    private enum class Op { READ, ADD, SET, DEL, COPY, REPLY, TOKEN, ASSOCIATE, PAIRED, SERVICE, LOG }

    /**
     * One line per BFF route: method (POST stands for any write), path under /api/, operation, state path.
     * A state path is '/'-separated keys; "name[field=value]" picks the item of list `name` whose `field`
     * is `value`; {x} is the path's own {x}. ADD appends the body (with an `arg` id made when absent) to the
     * list; SET merges the body (or the JSON in `arg`) into the object, and into the objects of `also`
     * only the fields they already have; DEL removes the item; COPY puts a copy of `arg`'s node at the path;
     * REPLY answers the JSON in `arg` (writes the app only logs). PAIRED dates now the pairing of the
     * contract's beacon (and its vehicle's); SERVICE sets the settings flag of the body's service type to its
     * value; LOG appends the body to the list at the path (made when absent).
     */
    private class Route(val method: String, pattern: String, val op: Op, val path: String, val arg: String? = null, val also: String? = null) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private val OK = "{\"success\": true}"
    private val c = "contracts/{m}"
    private val contract = "account/contracts[membershipId={m}]"
    private val routes = listOf(
        Route("GET", "v1/init/user", Op.READ, "account"),
        Route("GET", "v1/init/launch-app", Op.READ, "launch"),
        Route("GET", "v1/init/cgu", Op.READ, "cgu"),
        Route("GET", "v1/init/politiqueConfidentialite", Op.READ, "privacyPolicy"),
        Route("GET", "v1/eco-driving/advices", Op.READ, "advices"),
        Route("GET", "v1/good-deals/positions", Op.READ, "dealsPositions"),
        Route("GET", "v1/contracts/resiliation/reasons", Op.READ, "resiliationReasons"),
        Route("GET", "v1/init/contracts/{m}/settings", Op.READ, "$c/settings"),
        Route("GET", "v1/init/goodDealsSurvey", Op.READ, "goodDealsSurvey"),
        Route("POST", "v2/contracts/associate", Op.ASSOCIATE, "associable"),
        Route("POST", "v1/admin/auth/generate-token", Op.TOKEN, ""),
        Route("GET", "v1/contracts/{m}/maintenance-book", Op.READ, "$c/maintenanceBook"),
        Route("POST", "v1/contracts/{m}/maintenance-book", Op.SET, "$c/maintenanceBook", also = "$contract/vehicle"),
        Route("GET", "v1/contracts/{m}/maintenance-book/operations", Op.READ, "$c/operations"),
        Route("GET", "v1/contracts/{m}/maintenance-book/reports", Op.READ, "$c/reports"),
        Route("POST", "v1/contracts/{m}/maintenance-book/vehicle-report", Op.ADD, "$c/vehicleReports", "uuid"),
        Route("POST", "v1/contracts/{m}/maintenance-book/operations/create", Op.ADD, "$c/operations/operations", "id"),
        Route("POST", "v1/contracts/{m}/maintenance-book/operations/{id}", Op.SET, "$c/operations/operations[id={id}]"),
        Route("DELETE", "v1/contracts/{m}/maintenance-book/operations/{id}", Op.DEL, "$c/operations/operations[id={id}]"),
        Route("GET", "v1/contracts/{m}/my-vehicle/details", Op.READ, "$contract/vehicle"),
        Route("POST", "v1/contracts/{m}/my-vehicle/set-pairing-date", Op.PAIRED, contract),
        Route("GET", "v1/contracts/{m}/my-vehicle/indicators", Op.READ, "$c/indicators"),
        Route("GET", "v1/contracts/{m}/my-vehicle/soh/eligibility", Op.READ, "$c/soh"),
        Route("POST", "v1/contracts/{m}/my-vehicle/soh/activation", Op.SET, "$c/soh", "{\"isActive\": true}"),
        Route("POST", "v1/contracts/{m}/my-vehicle/set-pairing-date", Op.REPLY, contract, OK),
        Route("POST", "v1/contracts/{m}/my-vehicle/order-beacon", Op.SET, contract, "{\"beaconStatus\": \"COMMANDEE\"}"),
        Route("GET", "v1/contracts/{m}/my-glovebox/key", Op.READ, "$c/gloveBoxKey"),
        Route("GET", "v1/contracts/{m}/my-glovebox/files", Op.READ, "$c/gloveBox"),
        Route("POST", "v1/contracts/{m}/my-glovebox/files", Op.ADD, "$c/gloveBox/files", "uuid"),
        Route("DELETE", "v1/contracts/{m}/my-glovebox/files/{id}", Op.DEL, "$c/gloveBox/files[uuid={id}]"),
        Route("GET", "v2/contracts/{m}/good-deals-ml", Op.READ, "$c/goodDeals"),
        Route("GET", "v2/contracts/{m}/good-deals/appHomePlans", Op.READ, "$c/goodDeals"),
        Route("GET", "v2/contracts/{m}/good-deals/generate-custom-link/{id}", Op.READ, "$c/goodDeals/bonsPlans[id={id}]"),
        Route("POST", "v2/contracts/{m}/good-deals/generate-custom-link/{id}", Op.READ, "$c/goodDeals/bonsPlans[id={id}]"),
        Route("GET", "v2/contracts/{m}/good-deals/{id}", Op.READ, "$c/goodDeals/bonsPlans[id={id}]"),
        Route("GET", "v1/contracts/{m}/good-deals-auto", Op.READ, "$c/goodDealsAuto"),
        Route("GET", "v1/contracts/{m}/good-deals-auto/{id}", Op.READ, "$c/goodDealsAuto/goodDeals[id={id}]"),
        Route("POST", "v1/contracts/{m}/good-deals-auto/surveyResponse", Op.REPLY, contract, OK),
        Route("POST", "v1/contracts/{m}/good-deals-auto/{id}/activate", Op.SET, "$c/goodDealsAuto/goodDeals[id={id}]", "{\"status\": \"ACTIVE\"}"),
        Route("DELETE", "v1/contracts/{m}/good-deals-auto/{id}", Op.SET, "$c/goodDealsAuto/goodDeals[id={id}]", "{\"status\": \"ELIGIBLETOACTIVATE\"}"),
        Route("GET", "v1/contracts/{m}/my-garage/distributors/map", Op.READ, "$c/distributors"),
        Route("POST", "v1/contracts/{m}/my-garage/attacheddealership/{id}", Op.COPY, "$contract/dealership", "$c/distributors/dealerships[accountId={id}]"),
        Route("POST", "v1/contracts/{m}/my-garage/appointment", Op.ADD, "$c/appointments", "id"),
        Route("POST", "v1/contracts/{m}/my-garage/digitalized-appointment", Op.READ, "$c/digitalizedAppointment"),
        Route("GET", "v2/contracts/{m}/guarantees", Op.READ, "$c/guarantees"),
        Route("GET", "v2/contracts/{m}/guarantees/financials-compensations", Op.READ, "$c/financialsCompensations"),
        Route("GET", "v1/contracts/{m}/garanties", Op.READ, "$c/garanties"),
        Route("GET", "v1/contracts/{m}/sinistres", Op.READ, "$c/sinistres"),
        Route("POST", "v1/contracts/{m}/declare-sinister", Op.LOG, "$c/declarations"),
        Route("POST", "v1/contracts/{m}/change-service-permission", Op.SERVICE, "$c/settings"),
        Route("POST", "v1/contracts/{m}/resiliation/request", Op.REPLY, contract, OK),
        Route("POST", "v1/contracts/{m}/change-address", Op.SET, "$contract/member/address"),
        Route("POST", "v1/contracts/{m}/sponsorship/create", Op.ADD, "$c/referrals", "id"),
        Route("POST", "v1/contracts/{m}/logs", Op.REPLY, contract, "true"),
        Route("POST", "v1/logs/permissions", Op.LOG, "permissionLogs"),
        Route("GET", "v2/ma-conduite/{m}", Op.READ, "$c/driving"),
        Route("GET", "v1/challenge/{id}", Op.READ, "challenges/{id}"),
        Route("POST", "v1/challenge/{id}/claim", Op.SET, "challenges/{id}", "{\"isRewardClaimed\": true}"),
    )

    init {
        load(dataFile)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        println("BackendStandIn: BFF on $bffUrl, login on $authUrl, data ${dataFile.path}")
    }

    private class NotFound(message: String) : Exception(message)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val method = exchange.requestMethod.let { if (it == "GET" || it == "DELETE") it else "POST" }
        println("BackendStandIn: ${exchange.requestMethod} /$path")
        try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
            when {
                path == "auth/passwordless/start" -> reply(exchange, 200, sendCode(body.asJsonObject))
                path == "auth/oauth/token" -> reply(exchange, 200, tokens(body.asJsonObject))
                path.endsWith("MandatoryUpdate") -> reply(exchange, 200, node(listOf("mandatoryUpdate")) ?: JsonObject())
                path.startsWith("api/") -> {
                    val sub = path.removePrefix("api/")
                    val route = routes.firstOrNull { it.method == method && it.regex.matches(sub) }
                        ?: throw NotFound("No route for ${exchange.requestMethod} /$path")
                    val values = route.regex.matchEntire(sub)!!.groupValues.drop(1)
                    val vars = route.names.zip(values).toMap()
                    val data = run(route, vars, body, sub)
                    reply(exchange, 200, envelope(data, JsonArray()))
                }
                else -> throw NotFound("No route for /$path")
            }
        } catch (e: NotFound) {
            reply(exchange, 404, envelope(JsonNull.INSTANCE, error(404, e.message)))
        } catch (e: SecurityException) {
            // what a sign-in service answers to a wrong code or token (the BFF's own token route: its envelope)
            reply(exchange, 403, if (path.startsWith("api/")) envelope(JsonNull.INSTANCE, error(403, e.message))
                else JsonObject().apply { addProperty("error", "invalid_grant"); addProperty("error_description", e.message) })
        } catch (e: RuntimeException) {
            reply(exchange, 400, envelope(JsonNull.INSTANCE, error(400, e.toString())))
        }
    }

    private fun run(route: Route, vars: Map<String, String>, body: JsonElement, sub: String): JsonElement {
        fun fill(s: String) = vars.entries.fold(s) { acc, (k, v) -> acc.replace("{$k}", v) }
        val segments = fill(route.path).split('/').filter { it.isNotEmpty() }
        return when (route.op) {
            Op.READ -> node(segments) ?: throw NotFound("Nothing at $sub")
            Op.REPLY -> { node(segments) ?: throw NotFound("Nothing at $sub"); JsonParser.parseString(route.arg) }
            Op.ADD -> {
                val list = node(segments)?.asJsonArray ?: throw NotFound("Nothing at $sub")
                val item = body.asJsonObject.deepCopy()
                if (item.get(route.arg)?.isJsonNull != false) item.addProperty(route.arg, UUID.randomUUID().toString())
                list.add(item.doneOperation())
                item
            }
            Op.SET -> {
                val target = node(segments)?.asJsonObject ?: throw NotFound("Nothing at $sub")
                val changes = route.arg?.let { JsonParser.parseString(it).asJsonObject } ?: body.asJsonObject
                changes.entrySet().forEach { (k, v) -> target.add(k, v) }
                target.doneOperation()
                route.also?.let { node(fill(it).split('/'))?.asJsonObject }?.let { other ->
                    changes.entrySet().filter { other.has(it.key) }.forEach { (k, v) -> other.add(k, v) }
                }
                target
            }
            Op.DEL -> {
                val item = node(segments) ?: throw NotFound("Nothing at $sub")
                node(segments.dropLast(1) + segments.last().substringBefore('['))!!.asJsonArray.remove(item)
                val (field, value) = segments.last().substringAfter('[').removeSuffix("]").split('=', limit = 2)
                JsonObject().apply { addProperty("success", true); addProperty(field, value) }
            }
            Op.COPY -> {
                val copy = node(fill(route.arg!!).split('/'))?.deepCopy() ?: throw NotFound("Nothing at $sub")
                val parent = node(segments.dropLast(1))?.asJsonObject ?: throw NotFound("Nothing at $sub")
                parent.add(segments.last(), copy)
                JsonNull.INSTANCE
            }
            Op.TOKEN -> tokens(body.asJsonObject)
            Op.PAIRED -> {
                val target = node(segments)?.asJsonObject ?: throw NotFound("Nothing at $sub")
                val now = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT)
                    .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())
                listOf(target.get("beacon"), (target.get("vehicle") as? JsonObject)?.get("beaconDorreto"))
                    .filterIsInstance<JsonObject>().forEach { it.addProperty("pairingDate", now) }
                JsonParser.parseString(OK)
            }
            Op.SERVICE -> {
                val settings = node(segments)?.asJsonObject ?: throw NotFound("Nothing at $sub")
                val flags = mapOf("BeaconPairing" to listOf("isPairingActivated"), "Ecodriving" to listOf("isEcoDrivingActivated"),
                    "CommunityProtection" to listOf("isCommunityGeoLocActivated"),
                    "BaliseConnect" to listOf("isPairingActivated", "isEcoDrivingActivated", "isCommunityGeoLocActivated"))
                val type = body.asJsonObject.get("type")?.asString
                flags[type]?.forEach { settings.add(it, body.asJsonObject.get("value")) } ?: throw NotFound("No service $type")
                JsonParser.parseString(OK)
            }
            Op.LOG -> {
                val list = node(segments)?.asJsonArray ?: JsonArray().also {
                    (node(segments.dropLast(1)) as? JsonObject ?: throw NotFound("Nothing at $sub")).add(segments.last(), it)
                }
                list.add(body)
                JsonParser.parseString(OK)
            }
            Op.ASSOCIATE -> associate(body.asJsonObject)
        }
    }

    /** A maintenance operation (an object with an operationType) kept says whether it is done: a declared maintenance is. */
    private fun JsonObject.doneOperation() = apply {
        get("operationType")?.takeIf { it.isJsonPrimitive }?.let { addProperty("isDone", it.asString == "MAINTENANCEDONE") }
    }

    /** The node at a state path, or null; "name[field=value]" picks an item of a list. */
    private fun node(segments: List<String>, root: JsonElement = state): JsonElement? {
        var current: JsonElement = root
        for (segment in segments) {
            val name = segment.substringBefore('[')
            var next = (current as? JsonObject)?.get(name) ?: return null
            if ('[' in segment) {
                val (field, value) = segment.substringAfter('[').removeSuffix("]").split('=', limit = 2)
                next = (next as? JsonArray)?.firstOrNull { (it as? JsonObject)?.get(field)?.takeIf { v -> v.isJsonPrimitive }?.asString == value } ?: return null
            }
            current = next
        }
        return current
    }

    // --- sign-in service: a phone number gets a code (logged here, readable through lastCode), the code gets tokens

    private fun phoneOf(body: JsonObject) = listOf("phone_number", "numero", "username", "phoneNumber")
        .firstNotNullOfOrNull { body.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString } ?: ""

    private fun sendCode(body: JsonObject): JsonElement {
        val phone = phoneOf(body)
        val code = (100000..999999).random().toString()
        codes[phone] = code
        println("BackendStandIn: SMS code for $phone is $code")
        return JsonObject().apply { addProperty("_id", UUID.randomUUID().toString()); addProperty("phone_number", phone); addProperty("phone_verified", "false"); addProperty("request_language", "en") }
    }

    private fun tokens(body: JsonObject): JsonElement {
        val refresh = body.get("refresh_token")?.asString ?: body.get("refreshToken")?.asString
        val phone = if (refresh != null) {
            refreshTokens[refresh] ?: throw SecurityException("Unknown or expired refresh token.")
        } else {
            val phone = phoneOf(body)
            val code = listOf("otp", "code", "password").firstNotNullOfOrNull { body.get(it)?.asString }
            if (code == null || codes[phone] != code) throw SecurityException("Wrong phone number or verification code.")
            codes.remove(phone)
            phone
        }
        val refreshToken = refresh ?: UUID.randomUUID().toString()
        refreshTokens[refreshToken] = phone
        return JsonObject().apply {
            addProperty("access_token", "access-" + UUID.randomUUID()); addProperty("refresh_token", refreshToken)
            addProperty("id_token", "id-" + UUID.randomUUID()); addProperty("scope", "openid profile offline_access")
            addProperty("expires_in", 86400); addProperty("token_type", "Bearer")
        }
    }

    /** The contract of `associable` with that number and plate joins the account's contracts. */
    private fun associate(body: JsonObject): JsonElement {
        val number = body.get("contractNumber")?.asString
        val plate = body.get("immatriculation")?.asString
        val list = node(listOf("associable"))?.asJsonArray
        val found = list?.firstOrNull {
            val contract = it.asJsonObject
            contract.get("contractIdentifier")?.asString == number && node(listOf("vehicle", "licensePlate"), contract)?.asString == plate
        } ?: throw NotFound("No contract $number for the vehicle $plate")
        list.remove(found)
        node(listOf("account", "contracts"))!!.asJsonArray.add(found)
        return found
    }

    private fun error(code: Int, message: String?) = JsonArray().apply {
        add(JsonObject().apply { addProperty("code", code); addProperty("message", message) })
    }

    private fun envelope(data: JsonElement, errors: JsonArray) = JsonObject().apply { add("data", data); add("errors", errors) }

    private fun reply(exchange: HttpExchange, status: Int, json: JsonElement) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
