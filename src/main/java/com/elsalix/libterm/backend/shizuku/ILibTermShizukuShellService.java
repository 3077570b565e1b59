package com.elsalix.libterm.backend.shizuku;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Shizuku user service that runs libterm's shells as the shell user (the AIDL interface,
 * written out): open a shell in a directory, read its output chunk by chunk, write its stdin,
 * close it.
 */
public interface ILibTermShizukuShellService extends IInterface {
    String DESCRIPTOR = "com.elsalix.libterm.backend.shizuku.ILibTermShizukuShellService";

    /** Starts a shell in cwd (an empty cwd keeps the service's); an unusable cwd throws IllegalArgumentException. */
    long open(String cwd) throws RemoteException;

    /** Blocks for the next output of the shell; null once it has ended. */
    byte[] read(long sessionId) throws RemoteException;

    void write(long sessionId, byte[] data) throws RemoteException;

    void close(long sessionId) throws RemoteException;

    abstract class Stub extends Binder implements ILibTermShizukuShellService {
        static final int TRANSACTION_open = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_read = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_write = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILibTermShizukuShellService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILibTermShizukuShellService) return (ILibTermShizukuShellService) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_open || code > TRANSACTION_close) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            try {
                switch (code) {
                    case TRANSACTION_open: {
                        long id = open(data.readString());
                        reply.writeNoException();
                        reply.writeLong(id);
                        return true;
                    }
                    case TRANSACTION_read: {
                        byte[] chunk = read(data.readLong());
                        reply.writeNoException();
                        reply.writeByteArray(chunk);
                        return true;
                    }
                    case TRANSACTION_write:
                        write(data.readLong(), data.createByteArray());
                        reply.writeNoException();
                        return true;
                    default:
                        close(data.readLong());
                        reply.writeNoException();
                        return true;
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                reply.writeException(e);
                return true;
            }
        }

        private static final class Proxy implements ILibTermShizukuShellService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public long open(String cwd) throws RemoteException {
                Parcel data = request();
                data.writeString(cwd);
                Parcel reply = call(TRANSACTION_open, data);
                long id = reply.readLong();
                reply.recycle();
                return id;
            }

            @Override
            public byte[] read(long sessionId) throws RemoteException {
                Parcel data = request();
                data.writeLong(sessionId);
                Parcel reply = call(TRANSACTION_read, data);
                byte[] chunk = reply.createByteArray();
                reply.recycle();
                return chunk;
            }

            @Override
            public void write(long sessionId, byte[] bytes) throws RemoteException {
                Parcel data = request();
                data.writeLong(sessionId);
                data.writeByteArray(bytes);
                call(TRANSACTION_write, data).recycle();
            }

            @Override
            public void close(long sessionId) throws RemoteException {
                Parcel data = request();
                data.writeLong(sessionId);
                call(TRANSACTION_close, data).recycle();
            }
        }
    }
}
