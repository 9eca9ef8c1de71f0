/*
 * Binder interface for delivering a result code and an optional Bundle; its stub unpacks incoming
 * transactions and hands code 1 to a ResultReceiverParcel.ResultStub.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Built at class load by turning each '$' into '.', and used both as the interface token and
     * as the local-interface key.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public static abstract class Stub extends Binder implements IResultReceiver {
        public static final int DEFAULT_FLAGS = 0;

        public static final class Proxy implements IResultReceiver {
            public IBinder remote;

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Calls in this code range must start with the descriptor token; enforceInterface
            // throws otherwise.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IResultReceiver.DESCRIPTOR);
            }
            if (code == 1598968902) {
                reply.writeString(IResultReceiver.DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                ((ResultReceiverParcel.ResultStub) this).onReceiveResult(data.readInt(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            }
        }
    }
}
