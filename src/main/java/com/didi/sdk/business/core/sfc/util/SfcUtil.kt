/*
 * Turns the flat city list from the destination-city reply into letter groups of ExAddress rows.
 */
package com.didi.sdk.business.core.sfc.util

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.uimodel.ExAddress
import com.didi.sdk.tools.utils.ktx.toPinYin
import java.util.TreeMap

object SfcUtil {

    /**
     * Groups cities under the upper-case first letter of their pinyin ("#" when there is no letter),
     * letters in order; null when there is no list.
     */
    fun groupCities(addresses: List<Address>?): TreeMap<String, List<ExAddress>>? {
        addresses ?: return null
        val groups = TreeMap<String, MutableList<ExAddress>>()
        addresses.forEach { address ->
            val name = address.name ?: return@forEach
            val first = name.toPinYin(false)?.firstOrNull()?.uppercaseChar()
            // A Latin letter gives its own group; anything else, or no pinyin at all, goes to "#".
            // "#" sorts before "A" in the TreeMap, so that group comes first. Cities with a null
            // name are skipped, each group keeps the input order, and an empty list gives an empty
            // map.
            val key = if (first != null && first in 'A'..'Z') first.toString() else "#"
            groups.getOrPut(key) { mutableListOf() }.add(ExAddress(name, address))
        }
        return TreeMap<String, List<ExAddress>>(groups)
    }
}
