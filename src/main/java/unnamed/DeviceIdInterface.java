/*
 * Defines a Binder IPC contract for reading a device identifier, an advertising identifier and a
 * support flag, either for the caller or for a given package name. DeviceIdStub is the service
 * side: it decodes each incoming transaction by its code, calls the implementing method and writes
 * the reply. DeviceIdProxy is the client side: it packs each call into a Parcel and sends it
 * through the remote IBinder. Both sides must agree on the descriptor string, the codes 1 to 6 and
 * the order in which fields are written and read. asInterface picks between the local stub and a
 * new proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    String getAaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    String getDeviceIdByPackage(String paramString) throws RemoteException;

    String getAaidByPackage(String paramString) throws RemoteException;

    boolean isSupportedByPackage(String paramString) throws RemoteException;

    public abstract class DeviceIdStub extends Binder implements DeviceIdInterface {
        /**
         * Interface token that the proxy writes and the stub checks; the code repeats the same
         * literal instead of this constant, so a change has to be made at every occurrence.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        /**
         * Each code must match its case label in onTransact and the first argument of the matching
         * proxy transact call; both places use the bare numbers.
         */
        public static final int TRANSACTION_getDeviceId = 1;

        public static final int TRANSACTION_getAaid = 2;

        public static final int TRANSACTION_isSupported = 3;

        public static final int TRANSACTION_getDeviceIdByPackage = 4;

        public static final int TRANSACTION_getAaidByPackage = 5;

        public static final int TRANSACTION_isSupportedByPackage = 6;

        public DeviceIdStub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
        }

        public static DeviceIdInterface asInterface(IBinder paramIBinder) {
            // A null binder gives a null interface rather than a proxy.
            if (paramIBinder == null)
                return null;
            // Inside the service's own process the stub is found and calls are direct; across
            // processes there is no local interface, so a proxy is built around the binder.
            IInterface iInterface = paramIBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface != null && iInterface instanceof DeviceIdInterface)
                return (DeviceIdInterface) iInterface;
            return new DeviceIdProxy(paramIBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel paramParcel1, Parcel paramParcel2, int paramInt) throws RemoteException {
            switch (code) {
                // The framework's standard interface query; the reply carries the descriptor so a
                // caller can check which interface the binder implements.
                case INTERFACE_TRANSACTION:
                    paramParcel2.writeString("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    return true;
                case 1: {
                    // enforceInterface throws SecurityException if the token the proxy wrote
                    // differs, so a mismatched client is rejected before the implementation runs.
                    paramParcel1.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    String str = getDeviceId();
                    // writeNoException must come before the result because the proxy calls
                    // readException before it reads the value.
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(str);
                    return true;
                }
                case 2: {
                    paramParcel1.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    String str = getAaid();
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(str);
                    return true;
                }
                case 3: {
                    paramParcel1.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    boolean bool = isSupported();
                    paramParcel2.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    paramParcel2.writeInt(bool ? 1 : 0);
                    return true;
                }
                case 4: {
                    paramParcel1.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The package name is read from the position where the proxy wrote it, right
                    // after the token; a null string written there is read back as null.
                    String str1 = paramParcel1.readString();
                    String str = getDeviceIdByPackage(str1);
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(str);
                    return true;
                }
                case 5: {
                    paramParcel1.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    String str1 = paramParcel1.readString();
                    String str = getAaidByPackage(str1);
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(str);
                    return true;
                }
                case 6: {
                    paramParcel1.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    String str = paramParcel1.readString();
                    boolean bool = isSupportedByPackage(str);
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(bool ? 1 : 0);
                    return true;
                }
                default:
                    // Unrecognized codes go to Binder's default handling, which covers the
                    // remaining framework codes and otherwise returns false.
                    return super.onTransact(code, paramParcel1, paramParcel2, paramInt);
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so handing it out gives clients this same object.
            return this;
        }

        /**
         * Client-side implementation; its only state is the remote binder, which is set once in
         * the constructor.
         */
        public static class DeviceIdProxy implements DeviceIdInterface {
            private IBinder remote;

            public DeviceIdProxy(IBinder param1IBinder) {
                this.remote = param1IBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the proxy itself, so the same
                // binder can be passed on across IPC.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both parcels come from a shared pool and are returned in finally, so they are
                // recycled even when transact or readException throws.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Flag 0 makes this a blocking two-way call, so the reply parcel is already
                    // filled when transact returns.
                    this.remote.transact(1, parcel1, parcel2, 0);
                    // Rethrows any exception the service wrote in place of writeNoException,
                    // before the result is read.
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public String getAaid() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(2, parcel1, parcel2, 0);
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, parcel1, parcel2, 0);
                    parcel2.readException();
                    // For example, a reply int of 1 gives true and 0 gives false.
                    int i = parcel2.readInt();
                    return (i != 0);
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public String getDeviceIdByPackage(String param1String) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Written after the token, matching the stub's readString in case 4.
                    parcel1.writeString(param1String);
                    this.remote.transact(4, parcel1, parcel2, 0);
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public String getAaidByPackage(String param1String) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Same layout as getDeviceIdByPackage; only the code 5 differs.
                    parcel1.writeString(param1String);
                    this.remote.transact(5, parcel1, parcel2, 0);
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public boolean isSupportedByPackage(String param1String) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The reply is an int, decoded the same way as in isSupported.
                    parcel1.writeString(param1String);
                    this.remote.transact(6, parcel1, parcel2, 0);
                    parcel2.readException();
                    int i = parcel2.readInt();
                    return (i != 0);
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
