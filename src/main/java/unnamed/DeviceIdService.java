/*
 * Defines a Binder IPC interface with five calls that return identifier strings or a support flag.
 * The nested Stub is the service side: it turns incoming transaction codes into calls on the
 * implementation and writes replies. Proxy2 is the client side: each method writes an interface
 * token and any argument into a Parcel, transacts, then reads the exception header and the result.
 * asInterface chooses between the local object and a Proxy2. Both sides must agree on the
 * transaction codes and on the order of Parcel fields, or replies are misread.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
     /**
      * Takes one string argument, which crosses the Binder as the only field after the interface
      * token.
      */
     String getPackageId(String paramString) throws RemoteException;

     String getSecondaryId(String paramString) throws RemoteException;

     /**
      * Travels as an int in the reply: 1 for true, 0 for false.
      */
     boolean isSupported() throws RemoteException;

     String getUniqueId() throws RemoteException;

     String getSerialId() throws RemoteException;

     /**
      * Service-side base class: a subclass supplies the five methods, and onTransact dispatches
      * incoming calls to them.
      */
     abstract class Stub extends Binder implements DeviceIdService {
          /**
           * Transaction codes are listed out of numeric order (isSupported is 3). Stub.onTransact
           * and Proxy2 use the same constants, so a changed value must be read and written under
           * the same code on both sides.
           */
          static final int TRANSACTION_getUniqueId = 1;
          static final int TRANSACTION_getSerialId = 2;
          static final int TRANSACTION_getPackageId = 4;
          static final int TRANSACTION_getSecondaryId = 5;
          static final int TRANSACTION_isSupported = 3;

          static {
               // Runs once when the class loads; the result is discarded.
               decryptString("", 92);
          }

          /**
           * Always null, so every fallback to a default implementation in Proxy2 is skipped and
           * the reply Parcel is always read.
           */
          public static DeviceIdService getDefaultImpl() {
               return null;
          }

          // Hex-decodes the input and undoes a chained XOR keyed by paramInt
          private static String decryptString(String paramString, int paramInt) {
               try {
                    // Two input characters make one byte, so an odd trailing character is ignored.
                    // With fewer than two characters the byte array is empty, the first-byte step
                    // throws, and the catch below returns an empty string.
                    int i = paramString.length() / 2;
                    char[] arrayOfChar = paramString.toCharArray();
                    byte[] arrayOfByte = new byte[i];
                    for (int j = 0; j < i; j++) {
                         int i1 = j << 1;
                         // The first character of each pair gives the high nibble and the second
                         // the low nibble, each taken as a position in a lookup string.
                         arrayOfByte[j] = (byte) ("".indexOf(arrayOfChar[i1]) << 4 | "".indexOf(arrayOfChar[(i1 + 1)]));
                    }
                    // The key byte comes from the caller's int: 92 gives 92 ^ 2 = 94 (0x5E).
                    byte b1 = (byte) (paramInt ^ 0x2);
                    // The first byte is unmasked with a fixed constant only, not with the key, and
                    // it seeds the chain.
                    arrayOfByte[0] = (byte) (arrayOfByte[0] ^ 0x10);
                    byte b2 = arrayOfByte[0];
                    // Each later byte is XORed with the already-decoded previous byte and the key,
                    // so the loop must run forward. Example: previous 0x41, stored 0x20, key 0x5E
                    // gives 0x41 ^ 0x20 ^ 0x5E = 0x3F.
                    for (int k = 1; k < i; k++) {
                         arrayOfByte[k] = (byte) (b2 ^ arrayOfByte[k] ^ b1);
                         b2 = arrayOfByte[k];
                    }
                    // Converts the bytes with the named charset; any failure here or above ends in
                    // the catch.
                    return new String(arrayOfByte, "");
               } catch (Exception localException) {
                    localException.printStackTrace();
               }
               return "";
          }

          /**
           * Returns null for a null binder; it never throws on that input.
           */
          public static DeviceIdService asInterface(IBinder paramIBinder) {
               if (paramIBinder == null)
                    return null;
               // A non-null result means the binder object is in this process, so its methods are
               // called directly with no Parcel marshalling.
               IInterface localIInterface = paramIBinder.queryLocalInterface(decryptString("", 12));
               if ((localIInterface != null) && ((localIInterface instanceof DeviceIdService)))
                    return (DeviceIdService) localIInterface;
               // Remote or foreign binder: every call goes through Parcels and transact.
               return new Proxy2(paramIBinder);
          }

          @Override
          public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
               // Derived on every call, then used both as the reply to INTERFACE_TRANSACTION and
               // as the token the request must carry.
               String descriptor = decryptString("", 15);
               String str;
               switch (paramInt1) {
                    default:
                         // Unknown codes go to Binder's default handling.
                         return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);

                    case INTERFACE_TRANSACTION:
                         // Answers a descriptor query without checking any token.
                         paramParcel2.writeString(descriptor);
                         return true;
                    case TRANSACTION_getUniqueId:
                         paramParcel1.enforceInterface(descriptor);
                         str = getUniqueId();
                         paramParcel2.writeNoException();
                         paramParcel2.writeString(str);
                         return true;
                    case TRANSACTION_getSerialId:
                         paramParcel1.enforceInterface(descriptor);
                         str = getSerialId();
                         paramParcel2.writeNoException();
                         paramParcel2.writeString(str);
                         return true;
                    case TRANSACTION_isSupported:
                         paramParcel1.enforceInterface(descriptor);
                         boolean bool = isSupported();
                         paramParcel2.writeNoException();
                         // Proxy2.isSupported treats any non-zero value as true.
                         paramParcel2.writeInt(bool ? 1 : 0);
                         return true;
                    case TRANSACTION_getPackageId:
                         paramParcel1.enforceInterface(descriptor);
                         // Reads the single string argument the proxy wrote after its token.
                         str = getPackageId(paramParcel1.readString());
                         paramParcel2.writeNoException();
                         paramParcel2.writeString(str);
                         return true;
                    // This case has no body, so code 5 leaves the switch and reaches the
                    // getSecondaryId handling below. Every other code returns inside the switch.
                    case TRANSACTION_getSecondaryId:
               }
               paramParcel1.enforceInterface(descriptor);
               str = getSecondaryId(paramParcel1.readString());
               paramParcel2.writeNoException();
               paramParcel2.writeString(str);
               return true;
          }

          /**
           * Client-side stub that wraps the remote binder. Each method obtains a request and a
           * reply Parcel, and recycles both in finally, even when transact or readException
           * throws.
           */
          public static final class Proxy2 implements DeviceIdService {
               /**
                * Set once by the constructor; every transaction goes through it.
                */
               private IBinder remote;

               public Proxy2(IBinder paramIBinder) {
                    remote = paramIBinder;
               }

               // Hex-decodes the input and undoes a chained XOR keyed by paramInt
               private static String decryptString(String paramString, int paramInt) {
                    try {
                         int i = paramString.length() / 2;
                         char[] arrayOfChar = paramString.toCharArray();
                         byte[] arrayOfByte = new byte[i];
                         for (int j = 0; j < i; j++) {
                              int i1 = j << 1;
                              arrayOfByte[j] = (byte) ("".indexOf(arrayOfChar[i1]) << 4 | "".indexOf(arrayOfChar[(i1 + 1)]));
                         }
                         byte b1 = (byte) (paramInt ^ 0x7);
                         arrayOfByte[0] = (byte) (arrayOfByte[0] ^ 0x3A);
                         byte b2 = arrayOfByte[0];
                         for (int k = 1; k < i; k++) {
                              arrayOfByte[k] = (byte) (b2 ^ arrayOfByte[k] ^ b1);
                              b2 = arrayOfByte[k];
                         }
                         return new String(arrayOfByte, "");
                    } catch (Exception localException) {
                         localException.printStackTrace();
                    }
                    return "";
               }

               /**
                * Exposes the wrapped binder, so asInterface on a Proxy2's binder yields another
                * proxy over the same remote.
                */
               public IBinder asBinder() {
                    return remote;
               }

               /**
                * Sends code 1 with only the token. Flags 0 means a synchronous call that waits for
                * the reply.
                */
               public String getUniqueId() throws RemoteException {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    try {
                         localParcel1.writeInterfaceToken(decryptString("", 96));
                         // A false return from transact would hand the call to the default
                         // implementation. Since that is null, control falls through to the reply.
                         if ((!remote.transact(DeviceIdService.Stub.TRANSACTION_getUniqueId, localParcel1, localParcel2, 0)) && (DeviceIdService.Stub.getDefaultImpl() != null)) {
                              String localString2 = DeviceIdService.Stub.getDefaultImpl().getUniqueId();
                              return localString2;
                         }
                         // Rethrows an exception written by the service side before the result is
                         // read.
                         localParcel2.readException();
                         String localString1 = localParcel2.readString();
                         return localString1;
                    } finally {
                         localParcel2.recycle();
                         localParcel1.recycle();
                    }
               }

               /**
                * Same sequence as getUniqueId, with code 2.
                */
               public String getSerialId() throws RemoteException {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    try {
                         localParcel1.writeInterfaceToken(decryptString("", 83));
                         if ((!remote.transact(DeviceIdService.Stub.TRANSACTION_getSerialId, localParcel1, localParcel2, 0)) && (DeviceIdService.Stub.getDefaultImpl() != null)) {
                              String localString2 = DeviceIdService.Stub.getDefaultImpl().getSerialId();
                              return localString2;
                         }
                         localParcel2.readException();
                         String localString1 = localParcel2.readString();
                         return localString1;
                    } finally {
                         localParcel2.recycle();
                         localParcel1.recycle();
                    }
               }

               /**
                * Sends code 3 and converts the reply int: 0 becomes false and anything else true.
                */
               public boolean isSupported() throws RemoteException {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    try {
                         localParcel1.writeInterfaceToken(decryptString("", 113));
                         if ((!remote.transact(DeviceIdService.Stub.TRANSACTION_isSupported, localParcel1, localParcel2, 0)) && (DeviceIdService.Stub.getDefaultImpl() != null)) {
                              boolean bool2 = DeviceIdService.Stub.getDefaultImpl().isSupported();
                              return bool2;
                         }
                         localParcel2.readException();
                         int i = localParcel2.readInt();
                         boolean bool1 = false;
                         if (i != 0)
                              bool1 = true;
                         return bool1;
                    } finally {
                         localParcel2.recycle();
                         localParcel1.recycle();
                    }
               }

               /**
                * The token must be written before the argument, matching the read order in
                * onTransact for code 4.
                */
               public String getPackageId(String paramString) throws RemoteException {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    try {
                         localParcel1.writeInterfaceToken(decryptString("", 101));
                         localParcel1.writeString(paramString);
                         if ((!remote.transact(DeviceIdService.Stub.TRANSACTION_getPackageId, localParcel1, localParcel2, 0)) && (DeviceIdService.Stub.getDefaultImpl() != null)) {
                              String localString2 = DeviceIdService.Stub.getDefaultImpl().getPackageId(paramString);
                              return localString2;
                         }
                         localParcel2.readException();
                         String localString1 = localParcel2.readString();
                         return localString1;
                    } finally {
                         localParcel2.recycle();
                         localParcel1.recycle();
                    }
               }

               /**
                * Same as getPackageId but with code 5, which onTransact handles after its switch.
                */
               public String getSecondaryId(String paramString) throws RemoteException {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    try {
                         localParcel1.writeInterfaceToken(decryptString("", 62));
                         localParcel1.writeString(paramString);
                         if ((!remote.transact(DeviceIdService.Stub.TRANSACTION_getSecondaryId, localParcel1, localParcel2, 0)) && (DeviceIdService.Stub.getDefaultImpl() != null)) {
                              String localString2 = DeviceIdService.Stub.getDefaultImpl().getSecondaryId(paramString);
                              return localString2;
                         }
                         localParcel2.readException();
                         String localString1 = localParcel2.readString();
                         return localString1;
                    } finally {
                         localParcel2.recycle();
                         localParcel1.recycle();
                    }
               }
          }
     }
}
