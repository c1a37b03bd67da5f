// Stand-in for the sign-in service's account response: a Parcelable that carries no data.
package v2;

import android.os.Parcel;
import android.os.Parcelable;

public class v_2 extends w2.a_2 {
    public static final Parcelable.Creator<v_2> CREATOR = new Parcelable.Creator<v_2>() {
        @Override
        public v_2 createFromParcel(Parcel parcel) {
            return new v_2();
        }

        @Override
        public v_2[] newArray(int size) {
            return new v_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
