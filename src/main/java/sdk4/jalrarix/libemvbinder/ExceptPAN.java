package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IExceptPANInterface;

/**
 * Client for the exception-PAN binder in the pool service, code 4 or BINDER_EXCEPT_PAN.
 */
public class ExceptPAN extends BinderPoolClient {

    volatile IExceptPANInterface binder;

    private final Thread binding;

    /**
     * The constructor returns at once, before binder is assigned. Each method first waits for the
     * background thread to finish, so on the main thread, which delivers the connection, call none
     * before the pool has connected.
     */
    public ExceptPAN(final Context context) {
        super();
        // Binding blocks until the service connects, so it runs off the caller's thread
        binding = new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        getInstance(context);
                        // The field is written from another thread, and is volatile so that
                        // other threads see this write.
                        binder = IExceptPANInterface.Stub.asInterface(getBinder(BINDER_EXCEPT_PAN));
                    }
                }
        );
        binding.start();
    }

    private IExceptPANInterface awaitBinder() {
        try {
            binding.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return binder;
    }

    public byte[] toByteArray() throws RemoteException {
        return awaitBinder().toByteArray();
    }

    public int parseByteArray(byte[] data) throws RemoteException {
        return awaitBinder().parseByteArray(data);
    }


    public String getValidFlag() throws RemoteException {
        return awaitBinder().getValidFlag();
    }

    public int setValidFlag(String validFlag) throws RemoteException {
        return awaitBinder().setValidFlag(validFlag);
    }

    public int setPANASCII(String panASCII) throws RemoteException {
        return awaitBinder().setPANASCII(panASCII);
    }

    public String getPANASCII() throws RemoteException {
        return awaitBinder().getPANASCII();
    }

    /**
     * The PAN length is stored separately from the PAN. Nothing here keeps the two values
     * consistent.
     */
    public int getPANASCIILen() throws RemoteException {
        return awaitBinder().getPANASCIILen();
    }

    public int setPANASCIILen(int panASCIILen) throws RemoteException {
        return awaitBinder().setPANASCIILen(panASCIILen);
    }

    public String getPANSeq() throws RemoteException {
        return awaitBinder().getPANSeq();
    }

    public int setPANSeq(String panSeq) throws RemoteException {
        return awaitBinder().setPANSeq(panSeq);
    }

    public String print() throws RemoteException {
        return awaitBinder().print();
    }

}
