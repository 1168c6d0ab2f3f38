package com.dravadex.norbedex.basemodule.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the screens take as "no data": they branch on it before reading lists, texts and flags. */
@RunWith(RobolectricTestRunner.class)
public class CheckUtilTest {

    @Test
    public void emptiness() {
        assertTrue(CheckUtil.isEmpty(null));
        assertTrue(CheckUtil.isEmpty(""));
        assertTrue(CheckUtil.isEmpty(new ArrayList<>()));
        assertTrue(CheckUtil.isEmpty(new HashMap<>()));
        assertTrue(CheckUtil.isEmpty(new String[0]));
        assertFalse(CheckUtil.isEmpty(" "));
        assertFalse(CheckUtil.isEmpty(Collections.singletonList(1)));
        assertFalse(CheckUtil.isEmpty(new int[]{0}));
        // a count or flag of 0 is a value, not "empty": baseNums + buyNums still add up
        assertTrue(CheckUtil.isNotEmpty(0));
        assertTrue(CheckUtil.isNotEmpty(Boolean.FALSE));
        assertTrue(CheckUtil.isNotEmpty(new Object()));
    }
}
