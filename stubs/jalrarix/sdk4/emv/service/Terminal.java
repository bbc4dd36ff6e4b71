// Stand-in for the terminal's EMV kernel service, which can't be had here: under Robolectric it
// does the terminal's part. It runs BinderPoolService as if in a process of its own, hands its
// binder to a bind with the service's intent, and can kill that process.
package jalrarix.sdk4.emv.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

public final class Terminal {

    private static final String PACKAGE = "jalrarix.sdk4.emv";
    private static final Intent BIND =
            new Intent("jalrarix.sdk4.emv.service.BinderPoolService").setPackage(PACKAGE);

    /** The service's process while it runs; it outlives a test, like the pool that a client keeps. */
    private static ServiceProcess running;

    private Terminal() {
    }

    /** Starts the service unless it runs, and has the application's binds with its intent reach it. */
    public static void install(Application application) {
        if (running == null) {
            running = new ServiceProcess(
                    Robolectric.buildService(BinderPoolService.class, BIND).create().get().onBind(BIND));
        }
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(BIND,
                new ComponentName(PACKAGE, BinderPoolService.class.getName()), running.binder);
    }

    /**
     * The service's process dies, and the terminal starts a new one with empty stores. Returns
     * once those linked to the old one have been told, on a binder thread of their own.
     */
    public static void kill(Application application) {
        ServiceProcess dead = running;
        running = null;
        install(application);
        runOffMainThread(dead::die);
    }

    /**
     * Runs a job on a thread of its own while this, the main thread, delivers the connection
     * callbacks, and returns when the job has ended.
     */
    public static void runOffMainThread(Runnable job) {
        Thread thread = new Thread(job);
        thread.setDaemon(true);
        thread.start();
        idleUntil(() -> !thread.isAlive());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the EMV service did not connect");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * The service's binder as another process sees it: it holds no local interface, so every
     * call crosses as a transaction, and those linked to its death are told when it dies.
     */
    private static final class ServiceProcess implements InvocationHandler {
        private final IBinder service;
        private final List<IBinder.DeathRecipient> linked = new ArrayList<>();
        final IBinder binder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(),
                new Class<?>[]{IBinder.class}, this);
        private boolean alive = true;

        ServiceProcess(IBinder service) {
            this.service = service;
        }

        @Override
        public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "transact":
                    if (!alive) {
                        throw new DeadObjectException();
                    }
                    return service.transact((Integer) args[0], (Parcel) args[1], (Parcel) args[2],
                            (Integer) args[3]);
                case "linkToDeath":
                    linked.add((IBinder.DeathRecipient) args[0]);
                    return null;
                case "unlinkToDeath":
                    return linked.remove(args[0]);
                default:
                    return null;
            }
        }

        void die() {
            List<IBinder.DeathRecipient> told;
            synchronized (this) {
                alive = false;
                told = new ArrayList<>(linked);
            }
            for (IBinder.DeathRecipient recipient : told) {
                recipient.binderDied();
            }
        }
    }
}
