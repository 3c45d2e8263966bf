/*
 * The push process queries this content provider, which is served in the main process. call()
 * answers two kinds of method. Getters return values read from IPCShareProxy, with maps wrapped in
 * SerializableMap. Relay methods forward tokens, network changes and responses to the
 * ServiceCallbackStub held by PushServiceManager. Both kinds first pass a uid check on the binder
 * caller and on the "app-uid" extra. An unknown method, or a relay method when no stub exists,
 * gives null.
 */
package com.selrovel.protocol.multiprocess.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;
import com.selrovel.protocol.multiprocess.ServiceCallbackStub;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;

import java.util.Map;

/**
 * Provider of the main process: the push process reads the main process's pid, auth and cache headers,
 * extras, org id and xpn flag through call(), and hands it tokens, net changes and responses when no binder
 * callback is registered. Calls from another app's uid get null.
 */
public class MainInfoProvider extends ContentProvider {

    /**
     * Null until init() runs; the push process uses it to reach this provider.
     */
    public static Uri CONTENT_URI;

    /**
     * Points CONTENT_URI at this app's main provider.
     */
    public static void init(Context context) {
        // The authority is the app's package name followed by ".lwp.main", so each app addresses
        // only its own provider.
        CONTENT_URI = Uri.parse("content://" + context.getPackageName() + ".lwp.main");
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext();
        // Checks both the uid of the real binder caller and the uid the caller reports in extras
        // under "app-uid". Missing extras are checked as 0.
        if (MultiProcessUtils.isOtherUid(context, Binder.getCallingUid())
                || MultiProcessUtils.isOtherUid(context, extras == null ? 0 : extras.getInt("app-uid", 0))) {
            return null;
        }
        Bundle result = new Bundle();
        switch (method) {
            // The pid is returned as a String here, while the relay methods below put it as an int
            // under the same "m_pid" key; readers must use the type that matches the method.
            case "get_pid":
                result.putString("m_pid", String.valueOf(Process.myPid()));
                return result;
            case "get_xpn_flag":
                result.putInt("xpn_flag", IPCShareProxy.getXpnFlag());
                return result;
            case "get_auth_context":
                result.putByteArray("auth_context", IPCShareProxy.getAuthSyncContext());
                return result;
            case "get_auth_headers":
                putMap(result, "auth_headers", IPCShareProxy.getAuthHeaders());
                return result;
            case "get_extras":
                putMap(result, "extras", IPCShareProxy.getExtras());
                return result;
            case "get_org_id":
                result.putLong("org_id", IPCShareProxy.getMainOrgId());
                return result;
            case "cache_headers":
                // arg holds the int that selects the cache headers and is parsed with
                // parseIntSafe.
                putMap(result, "cache_headers", IPCShareProxy.getCacheHeaders(MultiProcessUtils.parseIntSafe(arg)));
                return result;
            default:
                break;
        }
        // Only methods not answered above get this far; without a stub, no relay is possible.
        ServiceCallbackStub stub = PushServiceManager.getInstance(context).getCallbackStub();
        if (stub == null) {
            return null;
        }
        switch (method) {
            case "onTokenRequired":
                stub.onTokenRequired(MultiProcessUtils.parseIntSafe(arg));
                break;
            case "onTokenInvalid":
                stub.onTokenInvalid(MultiProcessUtils.parseIntSafe(arg));
                break;
            case "onNetChanged":
                // The network details travel as a nested bundle under "info", and arg holds the
                // action index that onNetChanged checks.
                stub.onNetChanged(MultiProcessUtils.parseIntSafe(arg), extras == null ? null : extras.getBundle("info"));
                break;
            case "receive_response":
                // arg is the request id, and the whole extras bundle is the message bundle that
                // onReceive converts.
                stub.onReceive(arg, extras);
                break;
            default:
                return null;
        }
        // A successful relay replies with this process's pid as an int.
        result.putInt("m_pid", Process.myPid());
        return result;
    }

    /**
     * A null map leaves the key absent; otherwise the map is put into the bundle wrapped in a
     * SerializableMap.
     */
    private static void putMap(Bundle bundle, String key, Map<String, String> map) {
        if (map != null) {
            bundle.putSerializable(key, new SerializableMap(map));
        }
    }

    @Override
    public boolean onCreate() {
        // Needs no setup; the query, type, insert, delete and update methods below are not served
        // and return null or 0.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
