// Stand-in for the sign-in service's connection result: a Parcelable that carries no data.
package cache;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 extends w2.a_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2();
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
