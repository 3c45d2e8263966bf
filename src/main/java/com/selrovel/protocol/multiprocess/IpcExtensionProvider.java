/*
 * Answers IExtensionProvider queries by reading the matching static accessors of IPCShareProxy and
 * logging each call. Other processes reach these methods through the inherited stub's transaction
 * dispatch.
 */
package com.selrovel.protocol.multiprocess;

import android.os.RemoteException;

import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.log.ILog;

import java.util.Map;

public class IpcExtensionProvider extends IExtensionProvider.ExtensionProviderStub implements ILog {
    
    /**
     * Created on the first getLogTag call and reused afterwards.
     */
    private LogTag logTag;

    @Override
    public Map cacheHeaders(int type) throws RemoteException {
        // Only this query logs its argument.
        TraceLogger.i(getLogTag(), "cacheHeaders " + type);
        return IPCShareProxy.getCacheHeaders(type);
    }

    @Override
    public Map getAuthHeaders() throws RemoteException {
        TraceLogger.i(getLogTag(), "getAuthHeaders");
        return IPCShareProxy.getAuthHeaders();
    }

    @Override
    public byte[] getAuthSyncContextInfo() throws RemoteException {
        TraceLogger.i(getLogTag(), "getAuthSyncContextInfo");
        return IPCShareProxy.getAuthSyncContext();
    }

    @Override
    public Map getExtras() throws RemoteException {
        TraceLogger.i(getLogTag(), "getExtras");
        return IPCShareProxy.getExtras();
    }

    @Override
    public LogTag getLogTag() {
        if (logTag == null) {
            // The tag text is fixed, so every log line from this class carries the same prefix.
            logTag = new LogTag("[IPC-G]");
        }
        return logTag;
    }

    @Override
    public long getMainOrgId() throws RemoteException {
        TraceLogger.i(getLogTag(), "getMainOrgId");
        return IPCShareProxy.getMainOrgId();
    }

    @Override
    public int getXpnFlag(int type) throws RemoteException {
        TraceLogger.i(getLogTag(), "getXpnFlag");
        // The type argument is neither logged nor passed on; the result comes only from
        // IPCShareProxy.getXpnFlag().
        return IPCShareProxy.getXpnFlag();
    }

}
