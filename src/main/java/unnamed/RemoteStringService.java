/*
 * Defines a Binder interface for fetching strings across processes, together with the service stub
 * and client proxy that carry it. A client turns an IBinder into the interface with
 * RemoteStringServiceStub.asInterface, getting the in-process object directly or a Proxy2
 * otherwise. Each Proxy2 method writes an interface token and an optional string into a Parcel,
 * sends it under a fixed code, then reads back an exception marker and the result. onTransact maps
 * codes 1 to 6 back to the abstract methods, so codes and read/write order must stay identical on
 * both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Four fetch methods take one string argument; isAvailable and fetchFallback take none, and every
 * method may throw RemoteException when the binder call fails.
 */
public interface RemoteStringService extends IInterface {
    String fetchTertiary(String secret) throws RemoteException;

    String fetchPrimary(String secret) throws RemoteException;

    String fetchQuaternary(String secret) throws RemoteException;

    String fetchSecondary(String secret) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String fetchFallback() throws RemoteException;

    /**
     * Service-side base: a concrete service subclasses it, implements the six methods and hands
     * itself out as an IBinder, and Binder delivers incoming calls to onTransact.
     */
    abstract class RemoteStringServiceStub extends Binder implements RemoteStringService {
        static {
            decodeString("", 108);
        }

        // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
        private static String decodeString(String input, int key) {
            try {
                int byteLength = input.length() / 2;
                char[] charArray = input.toCharArray();
                byte[] bytes = new byte[byteLength];
                for (int i = 0; i < byteLength; i++) {
                    bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                }
                // With key 108 the key byte is 108 ^ 50 = 94, and it is mixed into every byte
                // after the first.
                byte keyByte = (byte) (key ^ 50);
                // The first byte has no predecessor, so it is XORed only with a fixed constant;
                // for example, a raw 0x71 becomes 0.
                bytes[0] = (byte) (bytes[0] ^ 113);
                byte previous = bytes[0];
                for (int i = 1; i < byteLength; i++) {
                    // Each byte uses the already decoded previous byte, so decoding must run in
                    // order; continuing the example, a raw 0x20 after a decoded 0 gives 0x20 ^ 0 ^
                    // 94 = 126.
                    bytes[i] = (byte) ((bytes[i] ^ previous) ^ keyByte);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns null for a null binder. When queryLocalInterface yields an object implementing
         * this interface, it is returned so calls skip marshalling; otherwise a Proxy2 wraps the
         * binder.
         */
        public static RemoteStringService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 76));
            return (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteStringService)) ? new Proxy2(iBinder) : (RemoteStringService) queryLocalInterface;
        }

        /**
         * No default implementation is registered, so each proxy call reads its reply from the
         * binder.
         */
        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 82);
            if (code != 1598968902) {
                String str = null;
                switch (code) {
                    case 1:
                        // enforceInterface checks the caller's token against the descriptor before
                        // any argument is read and throws on a mismatch.
                        data.enforceInterface(descriptor);
                        str = fetchPrimary(data.readString());
                        break;
                    case 2:
                        data.enforceInterface(descriptor);
                        str = fetchSecondary(data.readString());
                        break;
                    case 3:
                        data.enforceInterface(descriptor);
                        str = fetchTertiary(data.readString());
                        break;
                    case 4:
                        data.enforceInterface(descriptor);
                        str = fetchQuaternary(data.readString());
                        break;
                    case 5:
                        data.enforceInterface(descriptor);
                        boolean isAvailable = isAvailable();
                        // The boolean travels as an int, 1 or 0, because the proxy reads it with
                        // readInt.
                        reply.writeNoException();
                        reply.writeInt(isAvailable ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        str = fetchFallback();
                        break;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
                // The exception marker must come before the string because the proxy calls
                // readException before readString.
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }

        public static final class Proxy2 implements RemoteStringService {
            /**
             * The remote binder that every call goes through; it is set once in the constructor.
             */
            private IBinder binder;

            public Proxy2(IBinder iBinder) {
                this.binder = iBinder;
            }

            // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
            private static String decodeString(String input, int key) {
                try {
                    int byteLength = input.length() / 2;
                    char[] charArray = input.toCharArray();
                    byte[] bytes = new byte[byteLength];
                    for (int i = 0; i < byteLength; i++) {
                        bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                    }
                    // Uses its own constants: with key 22 the key byte is 22 ^ 66 = 84, and the
                    // first byte is XORed with 83.
                    byte keyByte = (byte) (key ^ 66);
                    bytes[0] = (byte) (bytes[0] ^ 83);
                    byte previous = bytes[0];
                    for (int i = 1; i < byteLength; i++) {
                        bytes[i] = (byte) ((bytes[i] ^ previous) ^ keyByte);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final String fetchTertiary(String secret) throws RemoteException {
                String result;
                // Both Parcels come from a pool; the finally block recycles them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token written here must match the descriptor onTransact enforces, or the
                    // call fails; it goes first because the stub checks it before reading the
                    // argument.
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(secret);
                    // With flags 0 the call is two-way and blocks until the service replies;
                    // readException rethrows any exception the service wrote into the reply.
                    if (this.binder.transact(3, data, reply, 0) || RemoteStringServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = RemoteStringServiceStub.getDefaultImpl().fetchTertiary(secret);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchPrimary(String secret) throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Code 1 must stay paired with the onTransact case that calls fetchPrimary.
                    data.writeInterfaceToken(decodeString("", 69));
                    data.writeString(secret);
                    if (this.binder.transact(1, data, reply, 0) || RemoteStringServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = RemoteStringServiceStub.getDefaultImpl().fetchPrimary(secret);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchQuaternary(String secret) throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(secret);
                    // Code 4 selects fetchQuaternary on the service side.
                    if (this.binder.transact(4, data, reply, 0) || RemoteStringServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = RemoteStringServiceStub.getDefaultImpl().fetchQuaternary(secret);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchSecondary(String secret) throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(secret);
                    // Code 2 selects fetchSecondary on the service side.
                    if (this.binder.transact(2, data, reply, 0) || RemoteStringServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = RemoteStringServiceStub.getDefaultImpl().fetchSecondary(secret);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isAvailable() throws RemoteException {
                boolean available;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 5));
                    // Starts true and turns false only on a 0 reply, so any non-zero int counts as
                    // available.
                    available = true;
                    if (this.binder.transact(5, data, reply, 0) || RemoteStringServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            available = false;
                        }
                    } else {
                        available = RemoteStringServiceStub.getDefaultImpl().isAvailable();
                    }
                    return available;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchFallback() throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // No argument follows the token, matching case 6, which reads nothing after
                    // enforcing the interface.
                    data.writeInterfaceToken(decodeString("", 45));
                    if (this.binder.transact(6, data, reply, 0) || RemoteStringServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = RemoteStringServiceStub.getDefaultImpl().fetchFallback();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
