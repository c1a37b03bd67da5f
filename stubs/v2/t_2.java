// Stand-in for the sign-in service's account request: a Parcelable that carries no data.
package v2;

import android.os.Parcel;
import android.os.Parcelable;

public class t_2 extends w2.a_2 {
    public static final Parcelable.Creator<t_2> CREATOR = new Parcelable.Creator<t_2>() {
        @Override
        public t_2 createFromParcel(Parcel parcel) {
            return new t_2();
        }

        @Override
        public t_2[] newArray(int size) {
            return new t_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
