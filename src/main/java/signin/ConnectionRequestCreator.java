/*
 * Rebuilds a ConnectionRequest from a parcel. Each field id is handed to the lambda, which stores
 * the value in a slot, and the constructor takes the slots.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import v2.t_2;
import w2.d_2;

/**
 * Reads back what ConnectionRequest.writeToParcel writes: version and request as fields 1 and 2.
 */
public final class ConnectionRequestCreator implements Parcelable.Creator<ConnectionRequest> {
   @Override
   public ConnectionRequest createFromParcel(Parcel parcel) {
      // The version slot starts at 0 so the int cast works without field 1. Unknown ids fall
      // through the switch and leave every slot as it is.
      Object[] fields = {null, 0, null};
      d_2.fields(parcel, id -> {
         switch (id) {
            case 1: fields[1] = parcel.readInt(); break;
            case 2: fields[2] = t_2.CREATOR.createFromParcel(parcel); break;
         }
      });
      return new ConnectionRequest((int) fields[1], (t_2) fields[2]);
   }

   @Override
   public ConnectionRequest[] newArray(int size) {
      return new ConnectionRequest[size];
   }
}
