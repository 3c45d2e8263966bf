/*
 * Defines a Binder interface through which one process asks another for header maps, a byte array,
 * a long and an int flag. A local implementation extends the stub. The stub's onTransact unpacks
 * each transaction code from the incoming Parcel, calls the matching method and writes the result.
 * The proxy does the reverse for a remote binder, and asInterface chooses between the two. The
 * codes are 1 getAuthHeaders, 2 getExtras, 3 cacheHeaders, 4 getAuthSyncContextInfo, 5
 * getMainOrgId and 6 getXpnFlag. Both sides must keep these codes and the order in which values
 * are written and read.
 */
package com.selrovel.protocol.multiprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IExtensionProvider extends IInterface {

    Map cacheHeaders(int type) throws RemoteException;

    Map getAuthHeaders() throws RemoteException;

    byte[] getAuthSyncContextInfo() throws RemoteException;

    Map getExtras() throws RemoteException;

    long getMainOrgId() throws RemoteException;

    int getXpnFlag(int type) throws RemoteException;

    /**
     * Server-side base: a subclass supplies the six query methods, and this class turns incoming
     * transactions into calls on them.
     */
    abstract class ExtensionProviderStub extends Binder implements IExtensionProvider {

        public ExtensionProviderStub() {
            // Registering this object under the descriptor lets queryLocalInterface find it when
            // caller and implementation share a process, so those calls skip parceling.
            this.attachInterface(this, "com.selrovel.protocol.multiprocess.IExtensionProvider");
        }

        /**
         * Cast an IBinder object into an IExtensionProvider interface,
         * generating a proxy if needed.
         */
        public static IExtensionProvider asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // This returns an object only when the binder lives in this process and was attached
            // under the same descriptor; calls then go straight to the implementation.
            IInterface iface = obj.queryLocalInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
            if (((iface != null) && (iface instanceof IExtensionProvider))) {
                return ((IExtensionProvider) iface);
            }
            // Otherwise the binder belongs to another process and is wrapped in a proxy that
            // marshals each call.
            return new IExtensionProvider.ExtensionProviderStub.ExtensionProviderProxy(obj);
        }

        /**
         * Each case checks the interface token, reads arguments in the order the proxy wrote them,
         * calls the method, then writes writeNoException ahead of the result, because the proxy's
         * readException consumes that header before reading the value.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Descriptor queries are answered with the descriptor string and need no token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    return true;
                }
                case 1: {
                    // enforceInterface throws a SecurityException when the caller's token does not
                    // match this descriptor, so a mismatched client never reaches the
                    // implementation.
                    data.enforceInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    Map authHeaders = this.getAuthHeaders();
                    reply.writeNoException();
                    reply.writeMap(authHeaders);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    Map extras = this.getExtras();
                    reply.writeNoException();
                    reply.writeMap(extras);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    // The single int read here pairs with the writeInt in the proxy's
                    // cacheHeaders.
                    int type = data.readInt();
                    Map cacheHeaders = this.cacheHeaders(type);
                    reply.writeNoException();
                    reply.writeMap(cacheHeaders);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    byte[] authSync = this.getAuthSyncContextInfo();
                    reply.writeNoException();
                    reply.writeByteArray(authSync);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    long mainOrgId = this.getMainOrgId();
                    reply.writeNoException();
                    reply.writeLong(mainOrgId);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    // The int argument is read inline and passed to getXpnFlag; its result goes
                    // back as one int.
                    int xpn = this.getXpnFlag(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(xpn);
                    return true;
                }
                default: {
                    // Any other code is handed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The stub is itself the Binder, so it returns itself.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side: each method fills a data parcel with the token and arguments, then makes a
         * blocking transact (flags 0). readException rethrows any exception reported by the server
         * before the result is read.
         */
        static class ExtensionProviderProxy implements IExtensionProvider {
            /**
             * Remote binder that every call in this proxy is sent through.
             */
            private IBinder binder;

            ExtensionProviderProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public Map cacheHeaders(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    data.writeInt(type);
                    this.binder.transact(3, data, reply, 0);
                    reply.readException();
                    // readHashMap resolves value classes with the proxy's class loader; a null map
                    // written by the server comes back as null.
                    Map result = reply.readHashMap(this.getClass().getClassLoader());
                    return result;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getAuthHeaders() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                    Map result = reply.readHashMap(this.getClass().getClassLoader());
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getAuthSyncContextInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    this.binder.transact(4, data, reply, 0);
                    reply.readException();
                    // createByteArray returns null when the server wrote a null array.
                    byte[] result = reply.createByteArray();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getExtras() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                    Map result = reply.readHashMap(this.getClass().getClassLoader());
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getMainOrgId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    this.binder.transact(5, data, reply, 0);
                    reply.readException();
                    // Read as a long to match the writeLong in case 5.
                    long result = reply.readLong();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getXpnFlag(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.IExtensionProvider");
                    data.writeInt(type);
                    // The code 6 and the int written just before must match case 6 of onTransact,
                    // or the server reads the wrong layout.
                    this.binder.transact(6, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
