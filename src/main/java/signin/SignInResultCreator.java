/*
 * Rebuilds a SignInResult from a parcel. The lambda reads two ints and an Intent by field id into
 * slots, and the constructor takes them.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import w2.d_2;

/**
 * Reads back what SignInResult.writeToParcel writes: version, result code and intent as fields 1
 * to 3.
 */
public final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
   @Override
   public SignInResult createFromParcel(Parcel parcel) {
      // Both int slots default to 0 so the casts work when fields 1 or 2 are absent; the intent
      // stays null.
      Object[] fields = {null, 0, 0, null};
      d_2.fields(parcel, id -> {
         switch (id) {
            case 1: fields[1] = parcel.readInt(); break;
            case 2: fields[2] = parcel.readInt(); break;
            case 3: fields[3] = Intent.CREATOR.createFromParcel(parcel); break;
         }
      });
      return new SignInResult((int) fields[1], (int) fields[2], (Intent) fields[3]);
   }

   @Override
   public SignInResult[] newArray(int size) {
      return new SignInResult[size];
   }
}
