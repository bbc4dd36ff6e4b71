/*
 * Checks PID's fixed 51-byte layout, built without any Context or service. Hex strings are packed
 * as bytes at set offsets, and parsing gives them back as lower-case hex of each slot's full
 * width. Packing the parsed object again therefore yields the same bytes.
 */
package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PIDTest {

    @Test
    public void packsFieldsAtFixedOffsetsAndParsesThemBack() {
        PID pid = new PID();
        pid.setmProID("A0000000031010");
        pid.setmProIDLen("07");
        pid.setmEnableFlag("01");
        pid.setmPaywaveTransLimit("000000010000");
        pid.setmPaywaveCVMLimit("123");
        pid.setmCLNotAllowFlag("1");

        byte[] packed = pid.toByteArray();

        assertEquals(51, packed.length);
        // The seven bytes of A0000000031010 start the 17-byte slot and the rest is zero; the slot
        // is parsed back whole, as 34 hex digits.
        assertArrayEquals(new byte[]{(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                Arrays.copyOfRange(packed, 0, 17));
        assertEquals(0x07, packed[17]);
        assertEquals(0x01, packed[18]);
        // The limits are numbers: shorter ones are right-aligned in their 8-byte slots.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0x01, 0, 0}, Arrays.copyOfRange(packed, 25, 33));
        // An odd-length value is padded on the left: 123 becomes bytes 0x01, 0x23 at the end of
        // the slot.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0x01, 0x23}, Arrays.copyOfRange(packed, 33, 41));
        assertEquals(0x01, packed[50]);

        PID parsed = new PID();
        assertEquals(0, parsed.parseByteArray(packed));
        assertEquals("a0000000031010" + "00000000000000000000", parsed.getmProID());
        assertEquals("07", parsed.getmProIDLen());
        assertEquals("01", parsed.getmEnableFlag());
        assertEquals("00", parsed.getmStatusCheckFlag());
        assertEquals("0000000000010000", parsed.getmPaywaveTransLimit());
        assertEquals("0000000000000123", parsed.getmPaywaveCVMLimit());
        assertEquals("01", parsed.getmCLNotAllowFlag());
        assertArrayEquals(packed, parsed.toByteArray());
    }
}
