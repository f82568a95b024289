/*
 * Holds one lazily built BundleApi service shared across the process.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.CommonParamsHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private const val BASE_URL = "https://conf.bundles.example/"

    /**
     * Built on first access, when an empty CommonParamsHolder.baseUrl falls back to BASE_URL;
     * later changes to that holder are not picked up.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder() // 1. 创建Builder
            .baseUrl(CommonParamsHolder.baseUrl.ifEmpty { BASE_URL }) // 2. 配置BASE_URL
            .addConverterFactory(GsonConverterFactory.create()) // 3. 用 Gson
            .build() // 4. 生成 Retrofit 实例
            .create(BundleApi::class.java) // 5. 用 Retrofit 生成 api
    }
}
