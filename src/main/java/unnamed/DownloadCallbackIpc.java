/*
 * Binder IPC callback through which a MessageSnapshot is passed across processes. Stub is the
 * receiving side: a service object subclasses it and implements onMessage, and onTransact unpacks
 * incoming parcels into that call. asInterface gives a caller either the local Stub, when the
 * binder lives in the same process, or a Proxy2 that packs the snapshot into a parcel and sends it
 * one-way. Both sides must agree on the descriptor string and on the flag-then-snapshot parcel
 * layout.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallbackIpc extends IInterface {
    void onMessage(MessageSnapshot snapshot) throws RemoteException;

    abstract class Stub extends Binder implements DownloadCallbackIpc {

        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_onMessage = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object in the same
            // process, so asInterface hands back the Stub itself instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DownloadCallbackIpc asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
                return iIn != null && iIn instanceof DownloadCallbackIpc ? (DownloadCallbackIpc) iIn : new Proxy2(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMessage:
                    // enforceInterface checks the caller's interface token against DESCRIPTOR
                    // before any payload is read.
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot arg0;
                    // A leading int of 0 marks a null snapshot, and any other value means a
                    // parceled snapshot follows; this must match the order Proxy2 writes in.
                    if (data.readInt() != 0) {
                        arg0 = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }

                    // Nothing is written to reply, because the proxy sends this transaction
                    // one-way.
                    this.onMessage(arg0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements DownloadCallbackIpc {
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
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
            public void onMessage(MessageSnapshot snapshot) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (snapshot != null) {
                        data.writeInt(1);
                        snapshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // FLAG_ONEWAY with a null reply parcel makes transact return without waiting
                    // for the remote onMessage to finish.
                    mRemote.transact(TRANSACTION_onMessage, data, null, Stub.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
