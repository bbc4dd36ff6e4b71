// Stand-in for the terminal's EMV kernel service, which can't be had here: the binder pool service
// that BinderPoolClient binds to. It serves the EMV parameters (code 3) and the exception-PAN entry
// (code 4) from stores that keep what they are sent; any other code gets null.
package jalrarix.sdk4.emv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import jalrarix.sdk4.emv.IBinderPool;

public class BinderPoolService extends Service {

    private final IBinder emvParam = new EmvParamStore();
    private final IBinder exceptPAN = new ExceptPANStore();

    private final IBinderPool.Stub pool = new IBinderPool.Stub() {
        @Override
        public IBinder queryBinder(int binderCode) {
            switch (binderCode) {
                case 3:
                    return emvParam;
                case 4:
                    return exceptPAN;
                default:
                    return null;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return pool;
    }
}
