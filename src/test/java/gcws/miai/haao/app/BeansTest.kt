/*
 * Checks that the app's bean types compare by their values: equal fields give equal beans, and
 * CustomUrl beans that differ in their second field are unequal.
 */
package gcws.miai.haao.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BeansTest {
    @Test
    fun beansCompareByValue() {
        assertEquals(ArtistAncientBean("名", "u"), ArtistAncientBean("名", "u"))
        assertEquals(CustomBean(1), CustomBean(1))
        assertNotEquals(CustomUrl("u", "a"), CustomUrl("u", "b"))
        assertEquals(GalleyDetail("u"), GalleyDetail("u"))
        assertEquals(User(), User())
    }
}
