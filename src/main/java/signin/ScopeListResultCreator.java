/*
 * Rebuilds a ScopeListResult from a parcel. The lambda stores the string list and the string by
 * field id, and the constructor takes both.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import w2.d_2;

/**
 * Reads back what ScopeListResult.writeToParcel writes: scopes and result value as fields 1 and 2.
 */
public final class ScopeListResultCreator implements Parcelable.Creator<ScopeListResult> {
   @Override
   @SuppressWarnings("unchecked")
   public ScopeListResult createFromParcel(Parcel parcel) {
      // All slots start null, so a missing field reaches the constructor as null; slot 0 is
      // unused.
      Object[] fields = new Object[3];
      d_2.fields(parcel, id -> {
         switch (id) {
            case 1: fields[1] = parcel.createStringArrayList(); break;
            case 2: fields[2] = parcel.readString(); break;
         }
      });
      // The unchecked cast holds because only createStringArrayList fills slot 1.
      return new ScopeListResult((List<String>) fields[1], (String) fields[2]);
   }

   @Override
   public ScopeListResult[] newArray(int size) {
      return new ScopeListResult[size];
   }
}
