/*
 * Client proxy for the remote ISignInService. sendRequest marshals a connection request and a
 * callback binder, makes a blocking transaction with code 12 and rethrows any exception the
 * service wrote to the reply.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import g3.a_2;
import g3.b_2;

public final class SignInServiceProxy extends a_2 {
   public SignInServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.signin.internal.ISignInService");
   }

   public final void sendRequest(ConnectionRequest request, SignInCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.f);
      // Marks the request as present before its contents.
      data.writeInt(1);
      request.writeToParcel(data, 0);
      data.writeStrongBinder((b_2) callback);
      Parcel reply = Parcel.obtain();

      try {
         this.e.transact(12, data, reply, 0);
         reply.readException();
      } finally {
         // Both parcels are recycled even when transact or readException throws.
         data.recycle();
         reply.recycle();
      }

   }
}
