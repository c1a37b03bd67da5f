/*
 * Parcelable sign-in result with a version, an int result code and an optional Intent, written as
 * fields 1 to 3; its status follows the result code.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import t2.h_2;
import w2.a_2;
import w2.d_2;

public final class SignInResult extends a_2 implements h_2 {
   public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
   public final int version;
   public int resultCode;
   public Intent intent;

   /**
    * Default result: version 2, code 0 and no intent, which a() reports as Status.j.
    */
   public SignInResult() {
      this.version = 2;
      this.resultCode = 0;
      this.intent = null;
   }

   @Override
   public final Status a() {
      // Only code 0 gives Status.j; any other code gives Status.l.
      return this.resultCode == 0 ? Status.j : Status.l;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = d_2.j(parcel, 20293);
      // Header of field 1: an int of 4 bytes.
      parcel.writeInt(262145);
      parcel.writeInt(this.version);
      // Header of field 2: an int of 4 bytes.
      parcel.writeInt(262146);
      parcel.writeInt(this.resultCode);
      d_2.d(parcel, 3, this.intent, flags, false);
      d_2.k(parcel, start);
   }

   /**
    * Sets all three fields directly, with no check on the values.
    */
   public SignInResult(int version, int resultCode, Intent intent) {
      this.version = version;
      this.resultCode = resultCode;
      this.intent = intent;
   }
}
