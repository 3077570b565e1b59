/*
 * Client-side Binder proxy for RemoteService. Each call packs its arguments into a Parcel after
 * the DESCRIPTOR interface token and sends them through the remote IBinder. Transaction codes 1
 * and 2 register and unregister a callback and wait for a reply, while code 3 is one-way. The
 * remote field must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final int registerCallback(RemoteCallback remoteCallback, String permission) throws RemoteException {
        // Both parcels come from the pool and are recycled in finally, even when transact or
        // readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(remoteCallback);
            _data.writeString(permission);
            this.remote.transact(1, _data, _reply, 0);
            // readException rethrows any exception reported by the remote side before the int
            // result is read.
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void unregisterCallback(RemoteCallback remoteCallback, int token) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(remoteCallback);
            _data.writeInt(token);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void sendOneway(int token, String[] args) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeInt(token);
            _data.writeStringArray(args);
            // Flag 1 makes the transaction one-way, so there is no reply parcel and remote
            // exceptions are not read back.
            this.remote.transact(3, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }
}
