/*
 * Checks ExceptPAN against the installed service in two ways. The first test calls it only after
 * its bind has finished. The second calls it straight after the constructor on a thread that isn't
 * the main one, while the main thread delivers the connection.
 */
package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrarix.sdk4.emv.service.Terminal;

@RunWith(RobolectricTestRunner.class)
public class ExceptPANTest {

    @Test
    public void keepsTheEntryOnceBoundAndRestoresIt() throws Exception {
        ExceptPAN pan = Example.connectExceptPAN();

        pan.setPANASCII("4761739001010010");
        pan.setPANASCIILen(16);
        pan.setPANSeq("01");
        pan.setValidFlag("1");
        assertEquals("4761739001010010", pan.getPANASCII());
        assertEquals(16, pan.getPANASCIILen());
        assertEquals("01", pan.getPANSeq());
        assertEquals("1", pan.getValidFlag());

        byte[] saved = pan.toByteArray();
        pan.setPANASCII("5413330089010434");
        pan.setValidFlag("0");
        // Status 0 means the block was read; the two values changed after the export read back as
        // they were.
        assertEquals(0, pan.parseByteArray(saved));
        assertEquals("4761739001010010", pan.getPANASCII());
        assertEquals("1", pan.getValidFlag());
        assertTrue(pan.print().contains("4761739001010010"));
    }

    @Test
    public void waitsForItsBindBeforeTheFirstCall() {
        Application app = RuntimeEnvironment.getApplication();
        Terminal.install(app);
        String[] read = new String[1];

        Terminal.runOffMainThread(() -> {
            ExceptPAN pan = new ExceptPAN(app);
            try {
                pan.setPANASCII("4761739001010010");
                read[0] = pan.getPANASCII();
            } catch (RemoteException e) {
                // Rethrown unchecked because a Runnable can't throw RemoteException. The thread
                // then ends with read[0] still null, so the assertion below fails rather than the
                // test hanging.
                throw new RuntimeException(e);
            }
        });

        assertEquals("4761739001010010", read[0]);
    }
}
