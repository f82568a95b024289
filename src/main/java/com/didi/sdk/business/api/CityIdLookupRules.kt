package com.didi.sdk.business.api

/**
 * The rules of the city-id lookup (LocationFlavor): whether the account is admitted to send its
 * coordinates ([config], not until the account flow says so), how many lookups may follow a
 * resolved city ([retryLimit], the location config's max retry), and the id of an unknown city.
 */
class CityIdLookupRules private constructor() {
    class Config(val enabled: Boolean)

    /**
     * Volatile and replaced whole, so readers on other threads see a new Config at once. It starts
     * disabled.
     */
    @Volatile
    var config = Config(false)

    /**
     * Read anew on each access. It is 0 when the location config, its callback or the provider
     * config is absent.
     */
    val retryLimit: Int
        get() = LocationInfo.getInstance().config?.callback?.getProviderConfig()?.getMaxRetry() ?: 0

    val unknownCityId = "-1"

    companion object {
        private val theInstance = CityIdLookupRules()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
