/*
 * Checks the ICallbackListener binder glue in both directions. A call through asInterface on a
 * binder from another process must reach the app's stub as a transaction and bring back its return
 * value and out-arrays. The app's own stub passed to asInterface must come back unchanged.
 */
package jalrarix.sdk4.emv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.IBinder;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICallbackListenerTest {

    /** The app's side: records what it is called with and answers into the out-arrays. */
    static class AppCallback extends ICallbackListener.Stub {
        int command;
        byte[] data;
        byte[] resultSeen;

        @Override
        public int emvCoreCallback(int command, byte[] data, byte[] result, int[] resultlen) {
            this.command = command;
            this.data = data;
            // Cloned on arrival because the stub writes into result next; the copy shows what the
            // caller's bytes looked like after they crossed.
            this.resultSeen = result.clone();
            result[0] = 9;
            result[1] = 8;
            result[2] = 7;
            resultlen[0] = 3;
            return 5;
        }
    }

    @Test
    public void callerInAnotherProcessGetsReturnValueAndOutArrays() throws Exception {
        AppCallback app = new AppCallback();
        // A binder from another process: no local interface, transactions go to the stub.
        IBinder remote = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(),
                new Class<?>[]{IBinder.class}, (proxy, method, args) ->
                        method.getName().equals("transact") ? method.invoke(app, args) : null);

        // The proxy's handler answers null to queryLocalInterface, so asInterface wraps the binder
        // in an object that marshals each call instead of returning a local one.
        ICallbackListener caller = ICallbackListener.Stub.asInterface(remote);
        byte[] result = new byte[4];
        Arrays.fill(result, (byte) 0x55);
        int[] resultlen = new int[1];

        assertEquals(5, caller.emvCoreCallback(0x21, new byte[]{1, 2}, result, resultlen));
        assertEquals(0x21, app.command);
        assertArrayEquals(new byte[]{1, 2}, app.data);
        // Only the out-arrays' sizes cross over, not what the caller stored in them.
        assertArrayEquals(new byte[4], app.resultSeen);
        // Index 3 held 0x55 before the call and comes back 0: the whole array is copied back from
        // the stub's side, where only bytes 0 to 2 were written.
        assertArrayEquals(new byte[]{9, 8, 7, 0}, result);
        assertArrayEquals(new int[]{3}, resultlen);
    }

    @Test
    public void sameProcessGetsTheStubItself() {
        AppCallback app = new AppCallback();
        assertSame(app, ICallbackListener.Stub.asInterface(app));
    }
}
