package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IExceptPANInterface;

/**
 * Client for the exception-PAN binder in the pool service, code 4 or BINDER_EXCEPT_PAN.
 */
public class ExceptPAN extends BinderPoolClient {

    IExceptPANInterface binder;

    /**
     * The constructor returns at once, before binder is assigned. Any method called before the
     * background thread finishes sees a null binder and throws a NullPointerException.
     */
    public ExceptPAN(final Context context) {
        super();
        // Binding blocks until the service connects, so it runs off the caller's thread
        new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        getInstance(context);
                        IBinder iBinder = getBinder(4);
                        // The field is written from another thread and is not volatile, so the
                        // shown code does not guarantee that other threads see this write.
                        binder = IExceptPANInterface.Stub.asInterface(iBinder);
                    }
                }
        ).start();
    }

    public byte[] toByteArray() throws RemoteException {
        return binder.toByteArray();
    }

    public int parseByteArray(byte[] data) throws RemoteException {
        return binder.parseByteArray(data);
    }


    public String getValidFlag() throws RemoteException {
        return binder.getValidFlag();
    }

    public int setValidFlag(String validFlag) throws RemoteException {
        return binder.setValidFlag(validFlag);
    }

    public int setPANASCII(String panASCII) throws RemoteException {
        return binder.setPANASCII(panASCII);
    }

    public String getPANASCII() throws RemoteException {
        return binder.getPANASCII();
    }

    /**
     * The PAN length is stored separately from the PAN. Nothing here keeps the two values
     * consistent.
     */
    public int getPANASCIILen() throws RemoteException {
        return binder.getPANASCIILen();
    }

    public int setPANASCIILen(int panASCIILen) throws RemoteException {
        return binder.setPANASCIILen(panASCIILen);
    }

    public String getPANSeq() throws RemoteException {
        return binder.getPANSeq();
    }

    public int setPANSeq(String panSeq) throws RemoteException {
        return binder.setPANSeq(panSeq);
    }

    public String print() throws RemoteException {
        return binder.print();
    }

}
