// Stand-in for the safe-parcel base: a Parcelable whose subclass writes its fields with w2.d_2.
package w2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
