/*
 * Parcelable saved state that carries a map of named Bundles next to what its superclass stores.
 * writeToParcel writes the inherited field e first, and the reading constructor passes the parcel
 * to the superclass constructor before reading on. Both sides must then keep the order count, key
 * array, Bundle array.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import q0.a_2;

public class ExtendableSavedState extends a_2 {
   /**
    * The plain createFromParcel passes a null class loader.
    */
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel) {
         return new ExtendableSavedState(parcel, null);
      }

      @Override
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }

      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
      }
   };
   public final ArrayMap<String, Bundle> states;

   private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // The count sizes both arrays, and keys[i] is paired with bundles[i]; an empty map is
      // written as count 0 with empty arrays.
      int count = parcel.readInt();
      String[] keys = new String[count];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[count];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new ArrayMap<>(count);

      for(int index = 0; index < count; ++index) {
         this.states.put(keys[index], bundles[index]);
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.e, flags);
      int count = this.states.size();
      parcel.writeInt(count);
      String[] keys = new String[count];
      Bundle[] bundles = new Bundle[count];

      // Splits the map into parallel arrays by index, in the map's own order.
      for(int index = 0; index < count; ++index) {
         keys[index] = this.states.keyAt(index);
         bundles[index] = this.states.valueAt(index);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.states);
      builder.append("}");
      return builder.toString();
   }
}
