/*
 * JUnit checks that fromString matches names case-insensitively and falls back to UNATTRIBUTED for
 * null, empty and unknown input. It also checks that each constant's predicates agree, with only
 * DIRECT and INDIRECT counted as attributed.
 */
package com.onesignal.influence.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InfluenceTypeTest {

    @Test
    public void namesMatchIgnoringCaseAndUnknownIsUnattributed() {
        assertEquals(OSInfluenceType.DIRECT, OSInfluenceType.fromString("direct"));
        assertEquals(OSInfluenceType.INDIRECT, OSInfluenceType.fromString("Indirect"));
        assertEquals(OSInfluenceType.DISABLED, OSInfluenceType.fromString("DISABLED"));
        // null and empty are checked separately because fromString returns for them before the
        // loop, while "other" runs through the loop and reaches the final return.
        assertEquals(OSInfluenceType.UNATTRIBUTED, OSInfluenceType.fromString(null));
        assertEquals(OSInfluenceType.UNATTRIBUTED, OSInfluenceType.fromString(""));
        assertEquals(OSInfluenceType.UNATTRIBUTED, OSInfluenceType.fromString("other"));
    }

    @Test
    public void predicates() {
        assertTrue(OSInfluenceType.DIRECT.isAttributed() && OSInfluenceType.DIRECT.isDirect() && !OSInfluenceType.DIRECT.isIndirect());
        assertTrue(OSInfluenceType.INDIRECT.isAttributed() && OSInfluenceType.INDIRECT.isIndirect() && !OSInfluenceType.INDIRECT.isDirect());
        assertFalse(OSInfluenceType.UNATTRIBUTED.isAttributed());
        assertTrue(OSInfluenceType.UNATTRIBUTED.isUnattributed());
        assertFalse(OSInfluenceType.DISABLED.isAttributed());
        assertTrue(OSInfluenceType.DISABLED.isDisabled());
    }
}
