package com.pelmebex.shortplay.api

import com.google.gson.JsonElement
import com.pelmebex.alib.http.HttpResponse
import com.pelmebex.alib.http.callback.GsonCallback
import com.pelmebex.alib.http.internal.AsyncHttpImpl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 短剧接口的请求 (alib 的 AsyncHttp)
 */
object Api {

    /**
     * GET url, 应答按 JSON 解析后在主线程交给 callback; 请求失败、非 2xx 或解析失败时 json 为 null
     */
    fun get(url: String, callback: (json: JsonElement?, response: HttpResponse<JsonElement>) -> Unit) {
        AsyncHttpImpl.getDefault().request().url(server(url)).get()
            .enqueue(object : GsonCallback<JsonElement>(JsonElement::class.java) {
                override fun onResponse(response: HttpResponse<JsonElement>) {
                    callback(if (response.response?.isSuccessful == true) response.result else null, response)
                }
            })
    }

    /**
     * 设置了 api.server 时, url 的 scheme、host 与端口换成它的; 路径与参数不变
     */
    fun server(url: String): String {
        val server = System.getProperty("api.server")?.toHttpUrlOrNull() ?: return url
        return url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }
}
