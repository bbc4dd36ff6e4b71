package sdk4.jalrarix.libemvbinder;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalrarix.sdk4.emv.service.Terminal;

/**
 * The library as an app uses it, against the stand-in EMV service in stubs/:
 * mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** EmvParam blocks until the service connects, so the app creates it off the main thread. */
    static EmvParam connectEmvParam() {
        Application app = RuntimeEnvironment.getApplication();
        Terminal.install(app);
        // A one-slot array, because the lambda can only capture effectively final locals.
        EmvParam[] param = new EmvParam[1];
        // The main thread has to keep running the looper that delivers the connection, so the
        // blocking constructor runs on a worker.
        Terminal.runOffMainThread(() -> param[0] = new EmvParam(app));
        return param[0];
    }

    /** ExceptPAN binds on a thread of its own: the app waits until it is bound. */
    static ExceptPAN connectExceptPAN() {
        Application app = RuntimeEnvironment.getApplication();
        Terminal.install(app);
        ExceptPAN pan = new ExceptPAN(app);
        // The binder field is set once the connection arrives; idling the main looper lets it
        // arrive, failing after ten seconds.
        Terminal.idleUntil(() -> pan.binder != null);
        return pan;
    }

    @Test
    public void run() throws Exception {
        EmvParam param = connectEmvParam();
        param.setMerchId("123456789012345");
        param.setTermId("12345678");
        param.setMerchName("Corner Shop");
        param.setCountryCode("0826");
        param.setTerminalType(0x22);
        param.setFixedTransAmount(1250L);
        param.setDRLSupportFlag("1");
        System.out.println("merchant id " + param.getMerchId() + ", terminal id " + param.getTermId()
                + ", merchant name " + param.getMerchName() + ", country code " + param.getCountryCode()
                + ", terminal type " + param.getTerminalType() + ", fixed amount "
                + param.getFixedTransAmount() + ", DRL support " + param.getDRLSupportFlag());
        System.out.print(param.print());

        byte[] saved = param.toByteArray();
        param.setMerchName("Other Shop");
        System.out.println("changed merchant name: " + param.getMerchName());
        // The status is ignored here; the tests check that it is 0.
        param.parseByteArray(saved);
        System.out.println("restored merchant name: " + param.getMerchName());

        ExceptPAN pan = connectExceptPAN();
        pan.setPANASCII("4761739001010010");
        // The length is given on its own: 16, the number of characters in the PAN above.
        pan.setPANASCIILen(16);
        pan.setPANSeq("01");
        pan.setValidFlag("1");
        System.out.print(pan.print());
    }
}
