// Stand-in for the sign-in service's account request: a Parcelable that carries no data.
package v2;

import android.os.Parcel;
import android.os.Parcelable;

public class t_2 extends w2.a_2 {
    public static final Parcelable.Creator<t_2> CREATOR = empty(t_2::new, t_2[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
