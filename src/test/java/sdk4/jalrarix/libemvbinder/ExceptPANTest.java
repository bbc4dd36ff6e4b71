package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrarix.sdk4.emv.service.Terminal;

@RunWith(RobolectricTestRunner.class)
public class ExceptPANTest {

    @Test
    public void keepsTheEntryOnceBoundAndRestoresIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Terminal.install(app);
        ExceptPAN pan = new ExceptPAN(app);
        Terminal.idleUntil(() -> pan.binder != null);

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
        assertEquals(0, pan.parseByteArray(saved));
        assertEquals("4761739001010010", pan.getPANASCII());
        assertEquals("1", pan.getValidFlag());
        assertTrue(pan.print().contains("4761739001010010"));
    }
}
