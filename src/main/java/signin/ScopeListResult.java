/*
 * Parcelable result holding a list of scope strings and one string value, written as fields 1 and
 * 2. Its status depends only on whether that value is present.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import t2.h_2;
import w2.a_2;
import w2.d_2;

public final class ScopeListResult extends a_2 implements h_2 {
   public static final Parcelable.Creator<ScopeListResult> CREATOR = new ScopeListResultCreator();
   public final List<String> scopes;
   public final String resultValue;

   public ScopeListResult(List<String> scopes, String resultValue) {
      this.scopes = scopes;
      this.resultValue = resultValue;
   }

   @Override
   public final Status a() {
      // A null resultValue gives Status.l; any non-null one gives Status.j.
      return this.resultValue != null ? Status.j : Status.l;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = d_2.j(parcel, 20293);
      d_2.g(parcel, 1, this.scopes, false);
      d_2.e(parcel, 2, this.resultValue, false);
      d_2.k(parcel, start);
   }
}
