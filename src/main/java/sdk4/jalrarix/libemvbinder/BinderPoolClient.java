package sdk4.jalrarix.libemvbinder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import jalrarix.sdk4.emv.IBinderPool;

/**
 * One static binder-pool connection shared by every client. Subclasses call getInstance and then
 * getBinder with one of the codes below.
 */
public class BinderPoolClient {

    private static final String TAG = "EmvBinder";

    public static final int BINDER_NONE = -1;
    public static final int BINDER_EMV_APP_LIST = 0;
    public static final int BINDER_CAPK = 1;
    public static final int BINDER_CAPK_REVOKE = 2;
    public static final int BINDER_EMV_PARAM = 3;
    public static final int BINDER_EXCEPT_PAN = 4;
    public static final int BINDER_CORE = 5;

    private Context context;

    private CountDownLatch bindLatch;

    /**
     * Static and not volatile. The double-checked test in getInstance reads it without the lock.
     */
    private static IBinderPool binderPool = null;

    protected boolean bound = false;

    private static BinderPoolClient instance;

    private BinderPoolClient(Context context) {
        this.context = context;
        binderPool = null;
        connectService();
    }

    public BinderPoolClient() {
    }

    /**
     * Checks binderPool rather than instance. This means a new instance, and a new bind, is
     * created whenever the pool is null, for example after the service has died. The old
     * instance's bind is released first. The constructor blocks until the service connects, unless
     * the bind is refused.
     */
    protected static BinderPoolClient getInstance(Context context) {
        if (binderPool == null) {
            synchronized (BinderPoolClient.class) {
                if (binderPool == null) {
                    if (instance != null) {
                        // Also frees a thread that still waits for the old bind in connectService.
                        instance.context.unbindService(instance.connection);
                        instance.bindLatch.countDown();
                    }
                    instance = new BinderPoolClient(context);
                }
            }
        }
        return instance;
    }


    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "mBinderPoolConnection onServiceConnected start 1 --->>>");
            binderPool = IBinderPool.Stub.asInterface(service);
            Log.e(TAG, "mBinderPoolConnection onServiceConnected start 2 --->>>");
            try {
                Log.e(TAG, "mBinderPoolConnection onServiceConnected start 3 --->>>");
                binderPool.asBinder().linkToDeath(deathRecipient, 0);
                Log.e(TAG, "mBinderPoolConnection onServiceConnected start 4 --->>>");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Releases the thread waiting in connectService. This runs on the main thread, so a
            // caller blocking on the main thread would never reach this point.
            bindLatch.countDown();
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * When the service process dies, this callback drops the pool reference and binds again.
     * connectService then blocks whatever thread delivered the death notification.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            binderPool.asBinder().unlinkToDeath(deathRecipient, 0);
            binderPool = null;
            connectService();
        }
    };

    // Blocks until the binder pool service has connected, unless the bind is refused
    private synchronized void connectService() {
        bindLatch = new CountDownLatch(1);
        Intent intent = new Intent("jalrarix.sdk4.emv.service.BinderPoolService");
        intent.setPackage("jalrarix.sdk4.emv");

        // The bind is bound to this context, and getInstance unbinds it when it replaces this
        // instance. A refused bind never connects, so it is not waited for and binderPool stays
        // null.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return;
        }
        Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 1 --->>>");
        try {
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 2 --->>>");
            // Waits with no timeout. If the service is bound but never connects, this blocks
            // forever. An interrupt returns with binderPool still possibly null.
            bindLatch.await();
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 3 --->>>");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the pool is not connected or the query fails. Callers must be ready for a
     * null binder.
     */
    protected static IBinder getBinder(int binderCode) {
        IBinder binder = null;

        if (binderPool != null) {
            try {
                binder = binderPool.queryBinder(binderCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return binder;
    }

}
