package com.onesignal.h3.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InfluenceTypeTest {

    @Test
    public void namesMatchIgnoringCaseAndUnknownIsUnattributed() {
        assertEquals(c_2.DIRECT, c_2.a("direct"));
        assertEquals(c_2.INDIRECT, c_2.a("Indirect"));
        assertEquals(c_2.DISABLED, c_2.a("DISABLED"));
        assertEquals(c_2.UNATTRIBUTED, c_2.a(null));
        assertEquals(c_2.UNATTRIBUTED, c_2.a(""));
        assertEquals(c_2.UNATTRIBUTED, c_2.a("other"));
    }

    @Test
    public void predicates() {
        assertTrue(c_2.DIRECT.a() && c_2.DIRECT.e() && !c_2.DIRECT.n());
        assertTrue(c_2.INDIRECT.a() && c_2.INDIRECT.n() && !c_2.INDIRECT.e());
        assertFalse(c_2.UNATTRIBUTED.a());
        assertTrue(c_2.UNATTRIBUTED.o());
        assertFalse(c_2.DISABLED.a());
        assertTrue(c_2.DISABLED.m());
    }
}
