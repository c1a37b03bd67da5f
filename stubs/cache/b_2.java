// Stand-in for the sign-in service's connection result: a Parcelable that carries no data.
package cache;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 extends w2.a_2 {
    public static final Parcelable.Creator<b_2> CREATOR = empty(b_2::new, b_2[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
