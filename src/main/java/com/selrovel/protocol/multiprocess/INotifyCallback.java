/*
 * Defines a Binder interface for delivering events: received and pushed messages with an id and
 * bundle, network changes, reset, a config map, token invalid and required signals, heartbeats and
 * an extras bundle. The proxy sends each call as a FLAG_ONEWAY transaction with no reply parcel,
 * so calls return without waiting and no result or handler exception comes back. The stub decodes
 * codes 1 to 9 and calls the matching method. A nullable Bundle travels as an int presence flag, 1
 * followed by the bundle contents or 0 alone. Proxy and stub must keep this layout.
 */
package com.selrovel.protocol.multiprocess;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface INotifyCallback extends IInterface {

    void onConfigChanged(Map map) throws RemoteException;

    void onExtrasNotify(Bundle extras) throws RemoteException;

    void onHeartbeat() throws RemoteException;

    void onNetChanged(int action, Bundle bundle) throws RemoteException;

    void onPush(String id, Bundle bundle) throws RemoteException;

    void onReceive(String id, Bundle bundle) throws RemoteException;

    void onReset() throws RemoteException;

    void onTokenInvalid(int tokenType) throws RemoteException;

    void onTokenRequired(int tokenType) throws RemoteException;

    /**
     * Receiver-side base: a subclass implements the nine event methods, and onTransact routes each
     * incoming code to one of them.
     */
    abstract class NotifyCallbackStub extends Binder implements INotifyCallback {

        public NotifyCallbackStub() {
            // Registering under the descriptor lets asInterface return this object directly for
            // in-process callers.
            this.attachInterface(this, "com.selrovel.protocol.multiprocess.INotifyCallback");
        }

        /**
         * Cast an IBinder object into an INotifyCallback interface,
         * generating a proxy if needed.
         */
        public static INotifyCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the callback lives in this process, so events are delivered
            // by direct method calls.
            IInterface iface = obj.queryLocalInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
            if (((iface != null) && (iface instanceof INotifyCallback))) {
                return ((INotifyCallback) iface);
            }
            // A binder from another process gets a proxy that sends each event as a one-way
            // transaction.
            return new INotifyCallback.NotifyCallbackStub.NotifyCallbackProxy(obj);
        }

        /**
         * No case writes to reply, which matches the proxy sending every event without a reply
         * parcel.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Descriptor queries are answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.selrovel.protocol.multiprocess.INotifyCallback");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // The id is read before the bundle flag, mirroring the write order in the
                    // proxy's onReceive.
                    String id = data.readString();
                    Bundle bundle;
                    // A nonzero flag means bundle contents follow. Zero means the proxy was given
                    // a null bundle, so the handler also receives null.
                    if (0 != data.readInt()) {
                        bundle = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.onReceive(id, bundle);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    String id = data.readString();
                    Bundle bundle;
                    if (0 != data.readInt()) {
                        bundle = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.onPush(id, bundle);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // The action int comes first, then the bundle flag, matching onNetChanged in
                    // the proxy.
                    int action = data.readInt();
                    Bundle bundle;
                    if (0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.onNetChanged(action, bundle);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // Reset carries nothing beyond the interface token.
                    this.onReset();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // A map the proxy wrote as null is read back here as null, and value classes
                    // are resolved with the stub's class loader.
                    Map map = data.readHashMap(this.getClass().getClassLoader());
                    this.onConfigChanged(map);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // onTokenInvalid (code 6) and onTokenRequired (code 7) share this one-int
                    // layout, so only the code tells them apart.
                    int tokenType = data.readInt();
                    this.onTokenInvalid(tokenType);
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    int tokenType = data.readInt();
                    this.onTokenRequired(tokenType);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // Heartbeat, like reset, has no payload.
                    this.onHeartbeat();
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.selrovel.protocol.multiprocess.INotifyCallback");
                    Bundle extras;
                    // The same 1-or-0 flag scheme as in cases 1 to 3 decides between a decoded
                    // Bundle and null.
                    if (0 != data.readInt()) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    this.onExtrasNotify(extras);
                    return true;
                }
                default: {
                    // Unknown codes are handed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns itself.
            return this;
        }

        /**
         * Client side: each method obtains only a data parcel, writes the token and arguments, and
         * transacts with FLAG_ONEWAY and a null reply. The parcel is recycled in finally even if
         * transact throws.
         */
        static class NotifyCallbackProxy implements INotifyCallback {
            /**
             * Remote binder that every event from this proxy is sent through.
             */
            private IBinder binder;

            NotifyCallbackProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void onConfigChanged(Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // writeMap also accepts null, which the stub reads back as null.
                    data.writeMap(map);
                    // Code 5 must stay paired with case 5 in onTransact.
                    this.binder.transact(5, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onExtrasNotify(Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // Flag 1 followed by the bundle contents, or 0 alone for null; the stub reads
                    // the flag first to choose.
                    if (extras != null) {
                        data.writeInt(1);
                        // Flags 0 because the bundle is an argument, not a return value.
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.binder.transact(9, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onHeartbeat() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // Only the token is sent; case 8 expects nothing more.
                    this.binder.transact(8, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onNetChanged(int action, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // The action is written before the bundle flag, the order case 3 reads them
                    // in.
                    data.writeInt(action);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.binder.transact(3, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onPush(String id, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // writeString accepts a null id, which case 2 reads back as null.
                    data.writeString(id);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // onPush (code 2) and onReceive (code 1) share one argument layout, so
                    // swapping the codes would hand messages to the wrong handler with no decode
                    // error.
                    this.binder.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onReceive(String id, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    data.writeString(id);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 routes to onReceive in the stub.
                    this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onReset() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    // Only the token is sent; case 4 expects nothing more.
                    this.binder.transact(4, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onTokenInvalid(int tokenType) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    data.writeInt(tokenType);
                    // Code 6 is invalid and code 7 is required; both send one int, so only the
                    // code keeps them distinct.
                    this.binder.transact(6, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onTokenRequired(int tokenType) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selrovel.protocol.multiprocess.INotifyCallback");
                    data.writeInt(tokenType);
                    // Code 7 must stay paired with case 7 in onTransact.
                    this.binder.transact(7, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
