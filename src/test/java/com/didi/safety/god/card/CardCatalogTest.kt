/*
 * Checks the card catalog: which sides each document type lists with their auto-detect flags, and
 * the labels loaded from an activity for the current type until reset clears them. The label
 * lookups go through card codes derived from card names.
 */
package com.didi.safety.god.card

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardCatalogTest {

    @Test
    fun catalogListsEachDocumentsSidesWithLabels() {
        val vehicle = CardCatalog.getCards(CardCatalog.TYPE_VEHICLE)
        // The first two vehicle cards may come in either order, so they are compared as a set,
        // while X3 must be third.
        assertEquals(setOf("X1", "X2"), vehicle.take(2).map { it.cardName }.toSet())
        assertEquals("X3", vehicle[2].cardName)
        assertTrue(vehicle.all { it.picAutoDect == 1 })
        assertEquals(listOf("WJ1" to 0), CardCatalog.getCards("WJ").map { it.cardName to it.picAutoDect })
        assertTrue(CardCatalog.getCards("Q").isEmpty())

        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // Labels loaded for TYPE_ID still cover the vehicle card X3, while C2 has no label.
        CardCatalog.initLabels(CardCatalog.TYPE_ID, activity)
        assertEquals(CardCatalog.TYPE_ID, CardCatalog.getCurrentType())
        assertEquals("ID card, emblem side", CardCatalog.getLabel(CardCatalog.getCardCode("S2")))
        assertEquals("Vehicle licence, inspection page", CardCatalog.getLabel(CardCatalog.getCardCode("X3")))
        assertNull(CardCatalog.getLabel(CardCatalog.getCardCode("C2")))
        assertEquals("Ride-hailing vehicle permit", CardCatalog.getTypeName(activity, "WY"))
        CardCatalog.reset()
        // After reset, getLabel returns null.
        assertNull(CardCatalog.getLabel(6))
    }
}
