/*
 * Rebuilds an AccountRequest from a parcel. Each field id found in the parcel is passed to the
 * lambda, which fills its slot in an array, and the constructor then takes the slots.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import cache.b_2;
import v2.v_2;
import w2.d_2;

/**
 * Reads back what AccountRequest.writeToParcel writes: version, result and account response as
 * fields 1 to 3.
 */
public final class AccountRequestCreator implements Parcelable.Creator<AccountRequest> {
   @Override
   public AccountRequest createFromParcel(Parcel parcel) {
      // Slot 0 is unused. The version defaults to 0 so that the unboxing cast cannot fail when
      // field 1 is absent; the other two stay null.
      Object[] fields = {null, 0, null, null};
      d_2.fields(parcel, id -> {
         switch (id) {
            case 1: fields[1] = parcel.readInt(); break;
            case 2: fields[2] = b_2.CREATOR.createFromParcel(parcel); break;
            case 3: fields[3] = v_2.CREATOR.createFromParcel(parcel); break;
         }
      });
      return new AccountRequest((int) fields[1], (b_2) fields[2], (v_2) fields[3]);
   }

   @Override
   public AccountRequest[] newArray(int size) {
      return new AccountRequest[size];
   }
}
