/*
 * Defines the Binder contract between the main process and the push process's core service.
 * CoreServiceProxy runs in the caller's process and turns each method into a numbered transaction.
 * It writes the interface token and then the arguments in a fixed order, blocks until the reply
 * arrives, and reads the reply's status header before any result. CoreServiceStub runs in the
 * service's process, where onTransact checks the token and reads the arguments in that same order.
 * It then calls the abstract method, writes the status header and, for calls that return a value,
 * the result. Both sides must agree on each code and on the order of every argument, or the
 * parcels are misread.
 */
package com.selrovel.protocol.multiprocess;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the push process's core service, called from the main process. Transaction codes
 * follow the declaration order, from send=1 to isIdle=19.
 */
public interface ICoreService extends IInterface {

    /**
     * Interface token for the stub and the proxy. The proxy's call() writes it first in every
     * request, and onTransact's enforceInterface checks it. attachInterface and
     * queryLocalInterface also use it as their key, so both processes must use the same string.
     */
    String DESCRIPTOR = "com.selrovel.protocol.multiprocess.ICoreService";

    void send(String key, Bundle data) throws RemoteException;

    /**
     * This is the only method taking arguments that also returns a value. The stub writes the int
     * id after the status header, and the proxy reads it back with readInt.
     */
    int registerCallback(INotifyCallback notifyCallback, IExtensionProvider extensionProvider) throws RemoteException;

    void removeCallback(INotifyCallback notifyCallback, IExtensionProvider extensionProvider) throws RemoteException;

    void tokenChanged(String messageId, String token) throws RemoteException;

    void deviceTokenChanged(String tokenType, String token) throws RemoteException;

    void detectRTT(long timeout) throws RemoteException;

    void detectNet() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void logout() throws RemoteException;

    void disconnect() throws RemoteException;

    void destroy() throws RemoteException;

    void refreshCacheHeader() throws RemoteException;

    void refreshAladdin(String uri) throws RemoteException;

    void refreshAladdinCaches(boolean force) throws RemoteException;

    List<String> getConnectUris() throws RemoteException;

    String getSessionId() throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean isIdle() throws RemoteException;

    /**
     * Server side of the interface: a subclass supplies the nineteen methods, and onTransact
     * unpacks each incoming parcel and calls the matching one.
     */
    abstract class CoreServiceStub extends Binder implements ICoreService {

        public CoreServiceStub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in the same
            // process returns it and asInterface skips marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The stub itself in its own process, a proxy across processes.
         */
        public static ICoreService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // For a binder that lives in this process, the stub attached in the constructor comes
            // back here. For a remote binder no local interface is found, so the binder is wrapped
            // in a CoreServiceProxy.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof ICoreService) {
                return (ICoreService) iface;
            }
            return new CoreServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Mirrors the proxy's send(): a presence flag int comes before the bundle. For example,
         * send(key, null) writes the key and then 0, so readInt gives 0 and null is returned
         * without reading further.
         */
        private static Bundle readBundle(Parcel data) {
            return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface-name query is answered before enforceInterface, because that
            // transaction carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1..19 go to Binder's own handling, so the switch below sees only known
            // codes.
            if (code < 1 || code > 19) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token is the first item in the parcel, so it has to be consumed before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                // Reads the key string and then the flagged bundle, in the order the proxy writes
                // them.
                case 1: send(data.readString(), readBundle(data)); break;
                // Write-and-reply case: the status header goes out before the int, because the
                // proxy's call() reads the exception header first and only then calls readInt.
                case 2: {
                    // The two binders are read in the order the proxy wrote them: notify callback
                    // first, extension provider second.
                    INotifyCallback callback = INotifyCallback.NotifyCallbackStub.asInterface(data.readStrongBinder());
                    IExtensionProvider provider = IExtensionProvider.ExtensionProviderStub.asInterface(data.readStrongBinder());
                    int id = registerCallback(callback, provider);
                    reply.writeNoException();
                    reply.writeInt(id);
                    return true;
                }
                case 3: {
                    INotifyCallback callback = INotifyCallback.NotifyCallbackStub.asInterface(data.readStrongBinder());
                    // Same binder order as registration, so the pair being removed matches the
                    // pair that was registered.
                    removeCallback(callback, IExtensionProvider.ExtensionProviderStub.asInterface(data.readStrongBinder()));
                    break;
                }
                case 4: tokenChanged(data.readString(), data.readString()); break;
                case 5: deviceTokenChanged(data.readString(), data.readString()); break;
                case 6: detectRTT(data.readLong()); break;
                case 7: detectNet(); break;
                case 8: pause(); break;
                case 9: resume(); break;
                case 10: logout(); break;
                case 11: disconnect(); break;
                case 12: destroy(); break;
                case 13: refreshCacheHeader(); break;
                case 14: refreshAladdin(data.readString()); break;
                // The boolean travels as an int: the proxy writes 1 or 0, and any nonzero value
                // counts as true.
                case 15: refreshAladdinCaches(data.readInt() != 0); break;
                // Each case that returns a value writes its own header and result and returns at
                // once, skipping the shared header at the end.
                case 16: {
                    List<String> uris = getConnectUris();
                    reply.writeNoException();
                    reply.writeStringList(uris);
                    return true;
                }
                case 17: {
                    String sessionId = getSessionId();
                    reply.writeNoException();
                    reply.writeString(sessionId);
                    return true;
                }
                default: {
                    // This branch is reached only for codes 18 and 19, because of the range check
                    // above. For example, 18 calls isConnected(), while 19 fails the comparison
                    // and calls isIdle(); the answer is written as 1 or 0.
                    boolean value = code == 18 ? isConnected() : isIdle();
                    reply.writeNoException();
                    reply.writeInt(value ? 1 : 0);
                    return true;
                }
            }
            // Void calls end here with only the status header, which the proxy's readException
            // consumes.
            reply.writeNoException();
            return true;
        }

        /**
         * Client side across processes; every call waits for the reply.
         */
        static class CoreServiceProxy implements ICoreService {

            /**
             * Writes one call's arguments after the interface token. A null Args means the call
             * takes none.
             */
            private interface Args {
                void write(Parcel data);
            }

            private final IBinder binder;

            CoreServiceProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            /**
             * The reply after its status header; the caller recycles it.
             */
            private Parcel call(int code, Args args) throws RemoteException {
                // Both parcels come from the pool. data is always recycled in the finally block,
                // while reply passes to the caller on success and is recycled here only on
                // failure.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (args != null) {
                        args.write(data);
                    }
                    // Flags 0 make the transaction synchronous, so this thread blocks until the
                    // stub's onTransact returns.
                    binder.transact(code, data, reply, 0);
                    // Consumes the status header from writeNoException and rethrows any exception
                    // the remote side reported. It must come before any result is read.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Used by calls that return nothing: the reply holds only the header already read by
             * call(), so it is recycled at once.
             */
            private void run(int code, Args args) throws RemoteException {
                call(code, args).recycle();
            }

            @Override
            public void send(String key, Bundle bundle) throws RemoteException {
                // Writes the presence flag 1 or 0 before the bundle, which is what the stub's
                // readBundle expects.
                run(1, data -> {
                    data.writeString(key);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                });
            }

            @Override
            public int registerCallback(INotifyCallback notifyCallback, IExtensionProvider extensionProvider) throws RemoteException {
                Parcel reply = call(2, data -> {
                    // A null callback or provider goes across as a null binder, so the stub still
                    // reads two binders in the same positions.
                    data.writeStrongBinder(notifyCallback == null ? null : notifyCallback.asBinder());
                    data.writeStrongBinder(extensionProvider == null ? null : extensionProvider.asBinder());
                });
                // The reply is recycled in the finally block, even if readInt throws.
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void removeCallback(INotifyCallback notifyCallback, IExtensionProvider extensionProvider) throws RemoteException {
                run(3, data -> {
                    data.writeStrongBinder(notifyCallback == null ? null : notifyCallback.asBinder());
                    data.writeStrongBinder(extensionProvider == null ? null : extensionProvider.asBinder());
                });
            }

            @Override
            public void tokenChanged(String messageId, String token) throws RemoteException {
                run(4, data -> {
                    data.writeString(messageId);
                    data.writeString(token);
                });
            }

            @Override
            public void deviceTokenChanged(String tokenType, String token) throws RemoteException {
                run(5, data -> {
                    data.writeString(tokenType);
                    data.writeString(token);
                });
            }

            @Override
            public void detectRTT(long timeout) throws RemoteException {
                // The timeout goes across as a long, matching the stub's readLong.
                run(6, data -> data.writeLong(timeout));
            }

            @Override
            public void detectNet() throws RemoteException {
                run(7, null);
            }

            @Override
            public void pause() throws RemoteException {
                run(8, null);
            }

            @Override
            public void resume() throws RemoteException {
                run(9, null);
            }

            @Override
            public void logout() throws RemoteException {
                run(10, null);
            }

            @Override
            public void disconnect() throws RemoteException {
                run(11, null);
            }

            @Override
            public void destroy() throws RemoteException {
                run(12, null);
            }

            @Override
            public void refreshCacheHeader() throws RemoteException {
                run(13, null);
            }

            @Override
            public void refreshAladdin(String uri) throws RemoteException {
                run(14, data -> data.writeString(uri));
            }

            @Override
            public void refreshAladdinCaches(boolean force) throws RemoteException {
                // true is sent as 1 and false as 0.
                run(15, data -> data.writeInt(force ? 1 : 0));
            }

            @Override
            public List<String> getConnectUris() throws RemoteException {
                Parcel reply = call(16, null);
                try {
                    // Reads the list written by the stub's writeStringList; a null list on the
                    // service side arrives here as null.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getSessionId() throws RemoteException {
                Parcel reply = call(17, null);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel reply = call(18, null);
                try {
                    // Nonzero means connected, matching the 1 or 0 written in the stub's default
                    // branch.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isIdle() throws RemoteException {
                // Code 19 reaches the stub's default branch, which calls isIdle() because the code
                // is not 18.
                Parcel reply = call(19, null);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
