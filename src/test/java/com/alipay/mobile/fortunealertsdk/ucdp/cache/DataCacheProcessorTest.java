/*
 * Checks that DataCacheProcessor.cacheResponse stores a ResponseStorage only while a user is
 * logged in through AuthService, returning false when logged out. It then checks that a separately
 * constructed processor reads the stored response back for that same user and gets null once a
 * different user is logged in.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.wukong.auth.AuthService;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataCacheProcessorTest {

    @Test
    public void aResponseIsKeptForItsUserAndOutlivesTheProcessor() {
        AuthService.getInstance().logout();
        // With no user logged in there is no owner to store under, so caching is refused and
        // returns false.
        assertFalse(new DataCacheProcessor().cacheResponse(new ResponseStorage()));
        AuthService.getInstance().login("+86-13800000021");
        assertTrue(new DataCacheProcessor().cacheResponse(new ResponseStorage()));

        // A fresh instance still finds the response, so the stored data does not live in the
        // processor that cached it.
        DataCacheProcessor later = new DataCacheProcessor();
        assertNotNull(later.getResponse());
        AuthService.getInstance().login("+86-13800000022");
        // Same processor instance, different user: the lookup follows the current login, not the
        // login at construction.
        assertNull(later.getResponse());
    }
}
