/*
 * Defines a Binder interface that lets one process call back into another with a command code and
 * input bytes, and get back an int result plus filled-in output arrays. The Stub side reads the
 * parcel, allocates output arrays of the requested sizes, calls the implementation and writes the
 * arrays back. The Proxy side sends only the sizes of the output arrays and copies the returned
 * contents into the caller's arrays. Both sides must write and read fields in the same order.
 */
package jalrarix.sdk4.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallbackListener extends IInterface {
    
	/**
	 * result and resultlen are outputs: only their lengths go to the other side, and their
	 * contents are overwritten from the reply.
	 */
	public int emvCoreCallback(int command, byte[] data, byte[] result, int[] resultlen) throws RemoteException;
	
    static abstract class Stub extends Binder implements ICallbackListener {
    	
        private static final String DESCRIPTOR = "jalrarix.sdk4.emv.ICallbackListener";

        static final int TRANSACTION_emvCoreCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICallbackListener asInterface(IBinder obj) {
        	if (obj == null) {
        		return null;
        	}
        	IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        	// queryLocalInterface returns the stub itself when it lives in the same process, so
        	// calls skip parceling entirely.
        	if (iin != null && iin instanceof ICallbackListener) {
        		return (ICallbackListener) iin;
        	}
        	
        	return new Proxy(obj);
        }
        
		@Override
		public IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
				
			case TRANSACTION_emvCoreCallback:
				{
					data.enforceInterface(DESCRIPTOR);
					int command = data.readInt();
					byte[] recvData = data.createByteArray();
					
					int resultNum = data.readInt();
					byte[] result = null;
					// A negative size stands for a null array on the calling side: -1 gives null,
					// while 0 gives an empty array.
					if (resultNum < 0) {
						result = null;
					} else {
						result = new byte[resultNum];
					}
					
					int numLen = data.readInt();
					int[] resultlen = null;
					if (numLen < 0) {
						resultlen = null;
					} else {
						resultlen = new int[numLen];
					}
					
					int res = emvCoreCallback(command, recvData, result, resultlen);
					
					// The reply order (exception header, result code, byte array, int array) must
					// match what Proxy reads.
					reply.writeNoException();
					reply.writeInt(res);
					reply.writeByteArray(result);
					reply.writeIntArray(resultlen);
					
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
 		private static class Proxy implements ICallbackListener {
        	private IBinder mRemote;
        	Proxy(IBinder remote) {
        		mRemote = remote;
        	}
        
			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
         
			@Override
			public int emvCoreCallback(int command, byte[] data,
					byte[] result, int[] resultlen) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(command);
					_data.writeByteArray(data);
					// Only the length is sent, so any existing contents of result never reach the
					// stub.
					if (result == null) {
						_data.writeInt(-1);
					} else {
						_data.writeInt(result.length);
					}
					if (resultlen == null) {
						_data.writeInt(-1);
					} else {
						_data.writeInt(resultlen.length);
					}
					
					mRemote.transact(Stub.TRANSACTION_emvCoreCallback, _data, _reply, 0);
					
					_reply.readException();
					int res = _reply.readInt();
					// These reads fill the caller's arrays in place rather than returning new
					// ones.
					_reply.readByteArray(result);
					_reply.readIntArray(resultlen);
					
					return res;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
         
		}
    }
}
