/*
 * Checks that an account bean registered in the SDK's bean context reports the account signed in
 * through the auth service: its uid is the returned open id as text and its nick is the login
 * string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.mozisdk.bean.AccountService;
import com.alibaba.android.mozisdk.bean.BeanContext;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoziAccountServiceImplTest {

    @Test
    public void sdkAccountBeanAnswersTheSignedInAccount() {
        long openId = AuthService.getInstance().login("+86-13800000000");
        // The bean is registered after login, and the test reads it back through the context
        // rather than through the object it created.
        BeanContext.getInstance().registerBean(AccountService.class, new MoziAccountServiceImpl());

        AccountService account = BeanContext.getInstance().getBean(AccountService.class);
        assertEquals(String.valueOf(openId), account.getUid());
        assertEquals("+86-13800000000", account.getNick());
        // The avatar media id is expected to be "@" for an account logged in this way.
        assertEquals("@", account.getAvatarMediaId());
    }
}
