// Stand-in for the saved-state base: a Parcelable that carries its super state first.
package q0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable e;  // the super state

    public a_2(Parcel parcel, ClassLoader loader) {
        e = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
