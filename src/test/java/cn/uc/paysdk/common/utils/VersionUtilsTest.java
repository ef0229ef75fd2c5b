/*
 * Checks that segments are ordered as numbers, not text (10 beats 9), and that missing trailing
 * segments count as 0.
 */
package cn.uc.paysdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilsTest {

    @Test
    public void comparesNumberByNumber() {
        assertTrue(VersionUtils.compare("5.2.1.8", "5.2.1.9") < 0);
        assertTrue(VersionUtils.compare("5.2.10", "5.2.9") > 0);
        assertEquals(0, VersionUtils.compare("5.2.1.9", "5.2.1.9"));
        assertEquals(0, VersionUtils.compare("5.2", "5.2.0"));
    }
}
