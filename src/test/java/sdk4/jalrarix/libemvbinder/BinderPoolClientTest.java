/*
 * Checks BinderPoolClient through its static getBinder against the service that Terminal installs.
 * A code the pool doesn't serve gives null, and a killed service is bound again with empty stores.
 * A refused bind gives null instead of blocking.
 */
package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrarix.sdk4.emv.service.Terminal;

@RunWith(RobolectricTestRunner.class)
public class BinderPoolClientTest {

    @Test
    public void clientsShareOnePoolThatServesOnlyItsCodes() throws Exception {
        Example.connectEmvParam().setMerchId("111122223333444");

        assertEquals("111122223333444", Example.connectEmvParam().getMerchId());
        assertNotNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_EXCEPT_PAN));
        assertNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_CAPK));
    }

    @Test
    public void bindsAgainAfterTheServiceDies() throws Exception {
        // Set before the kill, so the null read at the end proves the answer came from a new,
        // empty store.
        Example.connectEmvParam().setMerchId("555566667777888");

        Terminal.kill(RuntimeEnvironment.getApplication());

        // The client has bound to the new service by itself, whose stores start empty.
        assertNotNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_EMV_PARAM));
        assertNull(Example.connectEmvParam().getMerchId());
    }

    @Test
    public void givesNoBinderInsteadOfWaitingWhenTheBindIsRefused() {
        Example.connectEmvParam();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's bindService then returns false for this action, so the bind that follows
        // the kill is refused.
        shadowOf(app).declareActionUnbindable("jalrarix.sdk4.emv.service.BinderPoolService");

        Terminal.kill(app);
        // If the constructor waited for a connection that never comes, runOffMainThread would fail
        // after its ten seconds instead of returning.
        Terminal.runOffMainThread(() -> new EmvParam(app));

        assertNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_EMV_PARAM));
    }
}
