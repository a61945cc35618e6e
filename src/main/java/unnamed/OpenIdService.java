/*
 * Binder interface for a remote identifier service, with a stub and proxy pair. asInterface
 * returns the in-process implementation when the binder has one for the descriptor. Otherwise it
 * returns a proxy that marshals getOpenId calls.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {
    public static abstract class OpenIdServiceStub extends Binder implements OpenIdService {
        public static OpenIdService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdService)) ? new OpenIdServiceProxy(binder) : (OpenIdService) queryLocalInterface;
        }

        public static class OpenIdServiceProxy implements OpenIdService {
            public IBinder remote;

            public OpenIdServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getOpenId(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = "com.heytap.openid.IOpenID";
                String readString;
                try {
                    // The token and the three strings are written in this order, matching the
                    // descriptor and argument order read on the remote side for transaction code
                    // 1.
                    data.writeInterfaceToken(descriptor);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception reported by the remote side before the result string
                    // is read.
                    reply.readException();
                    readString = reply.readString();
                    return readString;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
