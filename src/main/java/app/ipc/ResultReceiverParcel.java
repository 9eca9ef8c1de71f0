/*
 * Parcelable wrapper that carries a result callback across processes as a binder. Writing lazily
 * creates a local stub that forwards to onReceiveResult, and reading resolves the binder to either
 * the in-process object or a proxy holding the remote binder.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverParcel implements Parcelable {
    public static final Creator<ResultReceiverParcel> CREATOR = new Creator<ResultReceiverParcel>() {
        public ResultReceiverParcel createFromParcel(Parcel parcel) {
            ResultReceiverParcel receiver = new ResultReceiverParcel();
            IBinder binder = parcel.readStrongBinder();
            int flags = IResultReceiver.Stub.DEFAULT_FLAGS;
            IResultReceiver resolved;
            // A null binder yields a receiver with no interface; a later write then creates a
            // fresh stub for it.
            if (binder == null) {
                resolved = null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                // queryLocalInterface finds an object only when the binder lives in this process,
                // so that object is used directly; otherwise the binder is wrapped in a proxy.
                if (iInterface == null || !(iInterface instanceof IResultReceiver)) {
                    IResultReceiver.Stub.Proxy proxy = new IResultReceiver.Stub.Proxy();
                    proxy.remote = binder;
                    resolved = proxy;
                } else {
                    resolved = (IResultReceiver) iInterface;
                }
            }
            receiver.receiverInterface = resolved;
            return receiver;
        }

        public ResultReceiverParcel[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }
    };
    public IResultReceiver receiverInterface;

    public final class ResultStub extends IResultReceiver.Stub {
        public ResultStub() {
            // Registering itself under the descriptor lets queryLocalInterface return this stub to
            // same-process readers.
            attachInterface(this, IResultReceiver.DESCRIPTOR);
        }

        public void onReceiveResult(int i, Bundle bundle) {
            ResultReceiverParcel.this.onReceiveResult(i, bundle);
        }
    }

    public int describeContents() {
        return 0;
    }

    // Does nothing by default; subclasses override it to receive results.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public void writeToParcel(Parcel parcel, int flags) {
        synchronized (this) {
            // Created once under the lock, so repeated or concurrent writes send the same binder.
            if (this.receiverInterface == null) {
                this.receiverInterface = new ResultStub();
            }
            parcel.writeStrongBinder(this.receiverInterface.asBinder());
        }
    }
}
