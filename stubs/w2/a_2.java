// Stand-in for the safe-parcel base: a Parcelable whose subclass writes its fields with w2.d_2.
package w2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    // The creator of a stand-in that carries no data
    public static <T> Parcelable.Creator<T> empty(Supplier<T> create, IntFunction<T[]> newArray) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return create.get();
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }
}
