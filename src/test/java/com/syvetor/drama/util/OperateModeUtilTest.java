package com.syvetor.drama.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The operate mode checks that the play page and the data centre ask with a mode in hand. */
public class OperateModeUtilTest {

    @Test
    public void theBigCashbackCheckTellsTheBigCashbackMode() {
        OperateModeUtil util = OperateModeUtil.Companion.getInstance();
        assertTrue(util.isBigCashbackMode(OperateModeUtil.MODE_BIG_CASHBACK));
        assertFalse(util.isBigCashbackMode(OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT));
    }
}
