/*
 * Parcelable with a version number and one nested request, written as fields 1 and 2 between d_2.j
 * and d_2.k.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import v2.t_2;
import w2.a_2;
import w2.d_2;

public final class ConnectionRequest extends a_2 {
   public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ConnectionRequestCreator();
   public final int version;
   public final t_2 request;

   public ConnectionRequest(int version, t_2 request) {
      this.version = version;
      this.request = request;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // start is handed back to d_2.k after the last field.
      int start = d_2.j(parcel, 20293);
      // Header of field 1: an int of 4 bytes.
      parcel.writeInt(262145);
      parcel.writeInt(this.version);
      d_2.d(parcel, 2, this.request, flags, false);
      d_2.k(parcel, start);
   }
}
