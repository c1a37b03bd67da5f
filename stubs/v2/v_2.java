// Stand-in for the sign-in service's account response: a Parcelable that carries no data.
package v2;

import android.os.Parcel;
import android.os.Parcelable;

public class v_2 extends w2.a_2 {
    public static final Parcelable.Creator<v_2> CREATOR = empty(v_2::new, v_2[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
