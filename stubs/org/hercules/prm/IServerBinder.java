// Stand-in for org.hercules.prm.IServerBinder (not the real library): the remote permission service's interface (AIDL-style).
package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServerBinder extends IInterface {
    void registerCallback(long requestId, IResultCallback callback) throws RemoteException;

    void requestpermission(long requestId, String[] permissions) throws RemoteException;

    abstract class Stub extends Binder implements IServerBinder {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The service's binder as the interface (in-process: the binder itself). */
        public static IServerBinder asInterface(IBinder binder) {
            return (IServerBinder) binder;
        }
    }
}
