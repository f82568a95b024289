/*
 * Tests the tsmservice IPC layer. RequestTask checks and packs a request before handing it to
 * ServiceCallbacks; the callback stubs and proxies relay calls through a Binder within the
 * process; Parcelable CREATORs rebuild objects from strings in order; and ResponseCodes maps
 * service codes to client codes. Client and Packer are fakes that record what is sent and can fail
 * each precondition on demand.
 */
package com.unionpay.tsmservice.ipc

import android.os.Bundle
import android.os.Parcel
import com.unionpay.tsmservice.data.Amount
import com.unionpay.tsmservice.data.ResponseCodes
import com.unionpay.tsmservice.mi.data.TransactionDetail
import com.unionpay.tsmservice.mi.request.core.RequestPacker
import com.unionpay.tsmservice.mi.result.core.ResultParser
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TsmIpcTest {
    private class Client(val available: Boolean) : ServiceCallbacks {
        var header: JSONObject? = null
        var data: JSONObject? = null
        override fun isServiceAvailable(serviceName: String) = available
        override fun sendRequest(header: JSONObject, data: JSONObject, parser: ResultParser, channel: RemoteChannel?): Int {
            // The fixed return value 7 lets the test see that execute() passes the send result
            // through unchanged.
            this.header = header; this.data = data; return 7
        }
    }

    private class Packer(val valid: Boolean, val fail: Boolean = false) : RequestPacker {
        override fun isValid() = valid
        /**
         * When fail is set, packing throws JSONException, which exercises the packing-failure
         * path.
         */
        override fun packData(): JSONObject = if (fail) throw JSONException("bad") else JSONObject().put("card", "6222")
        override fun packHeader(): JSONObject = JSONObject().put("interfaceId", 1).put("v", "01.00.40")
    }

    private val parser = object : ResultParser {}

    @Test
    fun requestTaskPacksAndSendsOrReportsWhyNot() {
        // An unavailable service gives -8. An invalid packer, a null parser or a packing exception
        // each give -3.
        assertEquals(-8, RequestTask(Client(false), 5, "svc", Packer(true), parser).execute())
        assertEquals(-3, RequestTask(Client(true), 5, "svc", Packer(false), parser).execute())
        assertEquals(-3, RequestTask(Client(true), 5, "svc", Packer(true), null).execute())
        assertEquals(-3, RequestTask(Client(true), 5, "svc", Packer(true, fail = true), parser).execute())
        val client = Client(true)
        assertEquals(7, RequestTask(client, 5, "svc", Packer(true), parser).execute())
        // The packer wrote interfaceId 1, but the sent header holds 5, the id given to the task.
        assertEquals(5, client.header!!.getInt("interfaceId"))
        assertEquals("6222", client.data!!.getString("card"))
    }

    @Test
    fun callbackProxyCarriesCallsAcrossTheBinder() {
        val seen = mutableListOf<String>()
        val stub = object : TsmCallbackStub() {
            override fun onFinished(extras: Bundle?) { seen += "finished:" + extras?.getString("result") }
            override fun onNotify(command: String?, content: String?) { seen += "notify:$command/$content" }
        }
        // asInterface on a local Binder returns the stub itself, with no proxy in between.
        assertSame(stub, TsmCallbackStub.asInterface(stub))
        val proxy = TsmCallbackProxy(stub)
        proxy.onFinished(Bundle().apply { putString("result", "0000") })
        // A null Bundle crosses the proxy and arrives as null.
        proxy.onFinished(null)
        proxy.onNotify("progress", "50")
        assertEquals(listOf("finished:0000", "finished:null", "notify:progress/50"), seen)
    }

    @Test
    fun activityCallbackRunsTheRegisteredCallbackOnce() {
        val owner = AppManagerCallbacks("open-card")
        val got = mutableListOf<String>()
        val callback = object : TsmActivityCallbackStub() {
            override fun onCallback(name: String?, result: String?, code: Int, extraParams: Bundle?) {
                got += "$name/$result/$code/${extraParams?.getInt("step")}"
            }
        }
        // The callback is registered under the owner's name "open-card", which the dispatcher uses
        // to find it.
        AppManagerCallbacks.getCallbackMap(owner, 1000)["open-card"] = callback
        val proxy = TsmActivityCallbackProxy(ActivityCallbackDispatcher(owner))
        proxy.onCallback("startActivity", "ok", 0, Bundle().apply { putInt("step", 2) })
        proxy.onCallback("startActivity", "again", 0, null)
        // Only the first call reaches the callback; the second, "again", is not delivered.
        assertEquals(listOf("startActivity/ok/0/2"), got)
    }

    @Test
    fun parcelCreatorsRebuildTheirObjects() {
        val p = Parcel.obtain()
        // The two CREATORs consume these seven strings between them in order, and writeToParcel
        // must write back the same sequence.
        listOf("12.50", "156", "t1", "PAY", "20240101", "12.50", "o9").forEach { p.writeString(it) }
        p.setDataPosition(0)
        val amount = Amount.CREATOR.createFromParcel(p) as Amount
        val detail = TransactionDetail.CREATOR.createFromParcel(p) as TransactionDetail
        assertEquals(2, (Amount.CREATOR.newArray(2) as Array<*>).size)
        val out = Parcel.obtain()
        amount.writeToParcel(out, 0); detail.writeToParcel(out, 0)
        out.setDataPosition(0)
        assertEquals(listOf("12.50", "156", "t1", "PAY", "20240101", "12.50", "o9"), List(7) { out.readString() })
        // AppID reads its id first and then its key.
        val id = AppID.CREATOR.createFromParcel(Parcel.obtain().apply { writeString("id"); writeString("key"); setDataPosition(0) }) as AppID
        assertEquals("id" to "key", id.appId to id.appKey)
    }

    @Test
    fun resultCodesMapToTheClientCodes() {
        assertEquals("", ResponseCodes.mapResultCode("0000"))
        assertEquals("00000", ResponseCodes.mapResultCode(null))
        assertEquals("00001", ResponseCodes.mapResultCode("10001"))
        // Codes are not passed through unchanged: "10001" maps to "00001" but "10045" to "00046".
        // An unknown code is prefixed with "1", and null gives "00000".
        assertEquals("00046", ResponseCodes.mapResultCode("10045"))
        assertEquals("1abc", ResponseCodes.mapResultCode("abc"))
        assertEquals("", ResponseCodes.mapThirdPartyCode("000000"))
        assertEquals("20044", ResponseCodes.mapThirdPartyCode("third_party_sdk_0002"))
        // A third-party success code gives an empty string, a known code gives its client code,
        // and an unknown code is prefixed with "2".
        assertEquals("2X", ResponseCodes.mapThirdPartyCode("X"))
        assertNull(TsmCallbackStub.getDefaultImpl())
    }
}
