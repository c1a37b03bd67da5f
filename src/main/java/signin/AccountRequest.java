/*
 * Parcelable with a version number and two nested parcelable values, written as fields 1 to 3
 * between d_2.j and d_2.k.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import cache.b_2;
import v2.v_2;
import w2.a_2;
import w2.d_2;

public final class AccountRequest extends a_2 {
   public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
   public final int version;
   public final b_2 result;
   public final v_2 accountResponse;

   public AccountRequest(int version, b_2 result, v_2 accountResponse) {
      this.version = version;
      this.result = result;
      this.accountResponse = accountResponse;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // start is handed back to d_2.k once every field has been written.
      int start = d_2.j(parcel, 20293);
      // Header of field 1: an int of 4 bytes.
      parcel.writeInt(262145);
      parcel.writeInt(this.version);
      // Fields 2 and 3 are the nested values, written with the caller's flags.
      d_2.d(parcel, 2, this.result, flags, false);
      d_2.d(parcel, 3, this.accountResponse, flags, false);
      d_2.k(parcel, start);
   }
}
