/*
 * Declares a two-method Android Binder interface with Stub and Proxy2 classes for calling it
 * across processes. A caller wraps an IBinder with Stub.asInterface and gets either the local
 * object or a Proxy2 that marshals each call into a Parcel transaction. On the receiving side,
 * Stub.onTransact checks the interface token, runs the matching method and writes the result back.
 * Transaction code 1 carries fetchString and code 2 carries isEnabled, so both sides must agree on
 * these codes and on the descriptor string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    String fetchString() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    /**
     * A concrete service subclasses Stub and supplies fetchString and isEnabled. Binder delivers
     * incoming transactions to onTransact, which calls them.
     */
    abstract class Stub extends Binder implements RemoteService {
        static {
            // Runs once when Stub is loaded, and the result is discarded.
            decodeString("", 17);
        }

        /**
         * Reads str as pairs of characters, each pair giving a high and a low four-bit value by
         * its position in alphabet. It then unmasks the bytes: the first with a fixed value, each
         * later one with the previous decoded byte and a key taken from i. For example, i = 17
         * gives the key 17 ^ 38 = 55. Any exception, such as input too short to hold a first byte,
         * is printed and yields an empty string.
         */
        private static String decodeString(String str, int i) {
            String alphabet = "";
            try {
                int length = str.length() / 2;
                char[] toCharArray = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int b = 0; b < length; b++) {
                    bytes[b] = (byte) ((alphabet.indexOf(toCharArray[b * 2]) << 4) | alphabet.indexOf(toCharArray[(b * 2) + 1]));
                }
                byte b2 = (byte) (i ^ 38);
                bytes[0] = (byte) (bytes[0] ^ 124);
                byte b3 = bytes[0];
                // each byte is unmasked with the previously decoded byte
                for (int i2 = 1; i2 < bytes.length; i2++) {
                    byte b4 = (byte) ((b3 ^ bytes[i2]) ^ b2);
                    bytes[i2] = b4;
                    b3 = b4;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder yields null. A binder in this process returns its own RemoteService, so
         * its calls skip Parcel marshalling. Any other binder, including one whose local interface
         * has another type, is wrapped in a Proxy2.
         */
        public static RemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(decodeString("", 69));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteService)) {
                return new Proxy2(obj);
            }
            return (RemoteService) queryLocalInterface;
        }

        public static RemoteService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The descriptor is decoded on every transaction and must match the token Proxy2
            // writes, or enforceInterface throws a SecurityException.
            String descriptor = decodeString("", 121);
            if (i == 1) {
                parcel.enforceInterface(descriptor);
                String fetchString = fetchString();
                // writeNoException must come before the result, because Proxy2 calls readException
                // before it reads the value.
                parcel2.writeNoException();
                parcel2.writeString(fetchString);
                return true;
            } else if (i == 2) {
                parcel.enforceInterface(descriptor);
                boolean isEnabled = isEnabled();
                parcel2.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false.
                parcel2.writeInt(isEnabled ? 1 : 0);
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(descriptor);
                return true;
            }
        }

        /**
         * The client side over a remote IBinder, where each method is one synchronous transact
         * round trip.
         */
        public static final class Proxy2 implements RemoteService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Uses the same scheme as Stub.decodeString but with its own masks, so the tokens it
             * produces must still equal the Stub descriptor.
             */
            private static String decodeString(String str, int i) {
                String alphabet = "";
                try {
                    int length = str.length() / 2;
                    char[] toCharArray = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int b = 0; b < length; b++) {
                        bytes[b] = (byte) ((alphabet.indexOf(toCharArray[b * 2]) << 4) | alphabet.indexOf(toCharArray[(b * 2) + 1]));
                    }
                    byte b2 = (byte) (i ^ 56);
                    bytes[0] = (byte) (bytes[0] ^ 122);
                    byte b3 = bytes[0];
                    // each byte is unmasked with the previously decoded byte
                    for (int i2 = 1; i2 < bytes.length; i2++) {
                        byte b4 = (byte) ((b3 ^ bytes[i2]) ^ b2);
                        bytes[i2] = b4;
                        b3 = b4;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String fetchString() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 124));
                    // transact returns false when the remote side does not handle the code. Only
                    // then, and only if a default implementation exists, is the call delegated.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchString();
                    }
                    // Rethrows any exception the remote method reported in the reply before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, so they are released on a
                    // normal return and on an exception alike.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = true;
                try {
                    data.writeInterfaceToken(decodeString("", 27));
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    // Any nonzero int reads as true, and only 0 sets z to false.
                    if (reply.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
