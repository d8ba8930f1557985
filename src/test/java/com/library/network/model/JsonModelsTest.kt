/*
 * Checks each network model's Moshi adapter against a sample of its JSON. Each Case gives a full
 * object, which the test reads as a plain map. That map is round-tripped through the model's
 * adapter and must come back equal. The test then drops the one required name and expects
 * JsonDataException. Last, it drops the names listed in defaults and checks what the adapter
 * writes for them. The small JSON snippets are reused inside ConfigModel, AdValueModel and
 * PingModel.
 */
package com.library.network.model

import com.squareup.moshi.JsonDataException
import json.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonModelsTest {

    /** A model's JSON with every name, one name it requires, and the names it may omit with their defaults. */
    private class Case(val type: Class<*>, val json: String, val required: String?, val defaults: Map<String, Any?> = emptyMap())

    private val adSource = """{"closeSize":60,"placeId":"p","type":"native","weight":2}"""
    private val adCfg = """{"adPlace":"home","adSource":[$adSource],"adSwitch":false}"""
    private val forceUpdate = """{"appVerMax":5,"appVerMin":2,"isForce":true,"packageName":"p","title":"t","message":"m"}"""
    private val connectMode = """{"type":1,"configs":[{"protocol":1,"timeout":15,"port":443}]}"""
    /**
     * The raw string begins with a quote of its own and has no braces, so it can be spliced into
     * CommonRequest and, with more names, into AdValueModel and its request-like neighbours.
     */
    private val device = """"adid":"a","aid":"b","bvpn":true,"country":"US","lang":"en","pkg":"p","plmn":"31026","sdk":33,"simCountryIos":"us","ver":12,"firstOpen":1700000000000"""
    private val serversStatus = """{"pingTime":35,"serverCountry":"US","serverIp":"127.0.0.1","serverAlias":"US-NY-01"}"""

    /**
     * Numbers read through the Any adapter come back as Double, so numeric defaults are written as
     * 0.0; a null default matches a name that is written as null or left out. ConfigForceUpdate
     * has no required name, so only its defaults are checked.
     */
    private val cases = listOf(
        Case(AdSource::class.java, adSource, "placeId", mapOf("closeSize" to 0.0, "weight" to 0.0)),
        Case(AdCfg::class.java, adCfg, "adPlace", mapOf("adSource" to emptyList<Any>(), "adSwitch" to true)),
        Case(ConfigForceUpdate::class.java, forceUpdate, null, mapOf("appVerMax" to 0.0, "appVerMin" to 0.0, "isForce" to false, "title" to null)),
        Case(ConnectMode::class.java, connectMode, "type"),
        Case(
            ConfigModel::class.java,
            """{"adCfgs":[$adCfg],"configForceUpdate":$forceUpdate,"ipAdSwitch":false,"listAdSwitch":false,"status":200,
                "vgfCkLimit":3,"vgfConnOpAd":true,"vgfInterval":30,"vgfOpTime":8,"vgfCountryConn":"US","vpConTimeMax":60,
                "reportBackAd":false,"connectModes":[$connectMode],"noVpnPackage":"a,b","fbCloseSize":60,"wifiAd":false,
                "phoneBoostAd":false,"speedTestAd":false,"ipBackAd":false,"extraFeatureBackAd":true}""",
            "vgfInterval",
            mapOf(
                "adCfgs" to emptyList<Any>(), "configForceUpdate" to null, "ipAdSwitch" to true, "listAdSwitch" to true,
                "vgfCkLimit" to 0.0, "vgfCountryConn" to null, "vpConTimeMax" to 0.0, "reportBackAd" to true,
                "connectModes" to emptyList<Any>(), "noVpnPackage" to null, "fbCloseSize" to 0.0, "wifiAd" to true,
                "phoneBoostAd" to true, "speedTestAd" to true, "ipBackAd" to true, "extraFeatureBackAd" to false
            )
        ),
        Case(
            Server::class.java,
            """{"alisa_name":"US-NY-01","city":"New York","country":"US","country_name":"United States","group_name":"America",
                "host":"127.0.0.1","icon":"us","load":35,"oports":"udp:1194,tcp:443","osType":0,"tports":"udp:500",
                "userName":"u","passWord":"p","encryptPort":"1194"}""",
            "alisa_name",
            mapOf("userName" to null, "passWord" to null, "encryptPort" to null)
        ),
        Case(
            LocationModel::class.java,
            """{"as":"AS0","city":"c","country":"Germany","countryCode":"DE","isp":"i","lat":50.1,"lon":8.6,"org":"o",
                "query":"127.0.0.1","region":"HE","regionName":"Hesse","status":"success","timezone":"Europe/Berlin","zip":"60311"}""",
            "as"
        ),
        Case(CertModel::class.java, """{"ovpn":"o","password":"p","remoteId":"r","status":200,"strongswan":"s","username":"u"}""", "strongswan"),
        Case(CommonRequest::class.java, "{$device}", "firstOpen"),
        Case(
            AdValueModel::class.java,
            """{$device,"adValuesDataList":[{"place":"home","unitId":"u1","value":0.5,"currency":"USD"}]}""",
            "adValuesDataList"
        ),
        Case(
            PingModel::class.java,
            """{"country":"US","ver":12,"bvpn":false,"adid":"a","timestamp":1700000000001,"plmn":"31026","sdk":33,
                "simCountryIos":"us","lang":"en","aid":"b","pkg":"p","firstOpen":1700000000000,"serversStatus":[$serversStatus]}""",
            "firstOpen"
        ),
        Case(PkgModel::class.java, """{"pkg":["a","b"]}""", "pkg"),
        Case(PortsInfo::class.java, """{"port":443,"status":1,"times":3,"type":2}""", "times"),
        Case(ResultModel::class.java, """{"status":200}""", "status"),
        Case(ServersStatus::class.java, serversStatus, "serverIp"),
        Case(
            VpStatusModel::class.java,
            """{"adid":"a","aid":"b","country":"US","currentServer":{"serverAlias":"US-NY-01","serverCountry":"US","serverIp":"127.0.0.1"},
                "ip":"127.0.0.1","lang":"en","pkg":"p","plmn":"31026","sdk":33,"simCountryIos":"us","ver":12,"bvpn":true,
                "timestamp":1700000000001,"firstOpen":1700000000000}""",
            "currentServer"
        )
    )

    @Test
    fun eachModelReadsAndWritesItsJsonNamesWithItsDefaultsAndRequiredFields() {
        // An adapter for Any yields maps, lists, strings, Doubles and Booleans, so every
        // comparison ignores the model types.
        val values = JsonHelper.moshi.adapter(Any::class.java)
        for (case in cases) {
            val adapter = JsonHelper.moshi.adapter<Any>(case.type)
            val name = case.type.simpleName
            @Suppress("UNCHECKED_CAST")
            val full = values.fromJson(case.json) as Map<String, Any?>

            // Every name in the sample must be read into the model and written back under the same
            // name with the same value; the model's simple name is the failure message.
            assertEquals(name, full, values.fromJson(adapter.toJson(adapter.fromJson(case.json))))

            if (case.required != null) {
                // fromJsonValue reads the map directly, and leaving out the required key must fail
                // rather than fill in a value.
                assertThrows(name, JsonDataException::class.java) { adapter.fromJsonValue(full - case.required) }
            }

            // With the defaulted names removed, the model fills in its defaults and writes them
            // out; AdSource without closeSize and weight writes 0 for both, which reads back as
            // 0.0.
            val written = values.fromJson(adapter.toJson(adapter.fromJsonValue(full - case.defaults.keys))) as Map<*, *>
            // Each failure message is prefixed with the model name, so a wrong default names both
            // the model and the key.
            case.defaults.forEach { (key, default) -> assertEquals("$name.$key", default, written[key]) }
        }
    }
}
