package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrarix.sdk4.emv.service.Terminal;

@RunWith(RobolectricTestRunner.class)
public class BinderPoolClientTest {

    /** Creates an EmvParam as an app does: off the main thread, which delivers the connection. */
    static EmvParam connectEmvParam() {
        Application app = RuntimeEnvironment.getApplication();
        Terminal.install(app);
        EmvParam[] param = new EmvParam[1];
        Terminal.runOffMainThread(() -> param[0] = new EmvParam(app));
        return param[0];
    }

    @Test
    public void clientsShareOnePoolThatServesOnlyItsCodes() throws Exception {
        connectEmvParam().setMerchId("111122223333444");

        assertEquals("111122223333444", connectEmvParam().getMerchId());
        assertNotNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_EXCEPT_PAN));
        assertNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_CAPK));
    }

    @Test
    public void bindsAgainAfterTheServiceDies() throws Exception {
        connectEmvParam().setMerchId("555566667777888");

        Terminal.kill(RuntimeEnvironment.getApplication());

        // The client has bound to the new service by itself, whose stores start empty.
        assertNotNull(BinderPoolClient.getBinder(BinderPoolClient.BINDER_EMV_PARAM));
        assertNull(connectEmvParam().getMerchId());
    }
}
