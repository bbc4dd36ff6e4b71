/*
 * Checks EmvParam against the installed service. Every setter found by reflection is paired with
 * the getter of the same name. A set exported with toByteArray is restored by parseByteArray and
 * shows up in print.
 */
package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmvParamTest {

    @Test
    public void everyGetterReadsBackWhatItsSetterStored() throws Exception {
        EmvParam param = Example.connectEmvParam();
        List<Method> setters = new ArrayList<>();
        for (Method method : EmvParam.class.getDeclaredMethods()) {
            if (method.getName().startsWith("set")) {
                setters.add(method);
            }
        }
        // The count pins the setters the loops cover, so adding or removing one fails here until
        // the number is changed.
        assertEquals(29, setters.size());
        // Every setter first, each with a value of its own, so a getter that reads another's fails.
        for (int i = 0; i < setters.size(); i++) {
            setters.get(i).invoke(param, valueFor(setters.get(i), i));
        }
        for (int i = 0; i < setters.size(); i++) {
            // Getter names come from the setter's: setMerchId at index i is checked through
            // getMerchId against valueFor with the same index.
            Method getter = EmvParam.class.getMethod("get" + setters.get(i).getName().substring(3));
            // Boxed types must match: an int getter gives an Integer, compared with the Integer
            // from valueFor, and likewise Long for long.
            assertEquals(getter.getName(), valueFor(setters.get(i), i), getter.invoke(param));
        }
    }

    private static Object valueFor(Method setter, int i) {
        Class<?> type = setter.getParameterTypes()[0];
        if (type == int.class) {
            return 100 + i;
        }
        if (type == long.class) {
            // Above the int range, so a long value that passed through an int anywhere would not
            // read back equal.
            return 5_000_000_000L + i;
        }
        // Any other parameter type gets a string such as MerchId3, distinct for each setter.
        return setter.getName().substring(3) + i;
    }

    @Test
    public void restoresTheExportedSetAndPrintsIt() throws Exception {
        EmvParam param = Example.connectEmvParam();
        param.setMerchName("Corner Shop");
        param.setTerminalType(0x22);
        param.setFixedTransAmount(1250L);
        byte[] saved = param.toByteArray();

        param.setMerchName("Other Shop");
        param.setTerminalType(0x14);
        assertEquals(0, param.parseByteArray(saved));

        assertEquals("Corner Shop", param.getMerchName());
        assertEquals(0x22, param.getTerminalType());
        assertEquals(1250L, param.getFixedTransAmount());
        String printed = param.print();
        assertTrue(printed, printed.contains("Corner Shop") && printed.contains("1250"));
    }
}
