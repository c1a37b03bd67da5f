// Stand-in for the safe-parcel writer and reader. A field is a header int, its id in the low 16 bits and its
// size in the high 16 (0xFFFF there: the size follows as an int), then its data; an object is a
// field with id 20293 around its own fields.
package w2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.IntConsumer;

public class d_2 {
    // Begins a field whose size follows its header; returns where its data starts
    public static int j(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Ends the field whose data starts at start, filling in its size
    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void d(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        field(parcel, id, value, writeNull, () -> value.writeToParcel(parcel, flags));
    }

    public static void g(Parcel parcel, int id, List<String> value, boolean writeNull) {
        field(parcel, id, value, writeNull, () -> parcel.writeStringList(value));
    }

    public static void e(Parcel parcel, int id, String value, boolean writeNull) {
        field(parcel, id, value, writeNull, () -> parcel.writeString(value));
    }

    // A null value is left out, or written as a field of size 0
    public static void field(Parcel parcel, int id, Object value, boolean writeNull, Runnable write) {
        if (value != null) {
            int start = j(parcel, id);
            write.run();
            k(parcel, start);
        } else if (writeNull) {
            parcel.writeInt(id);
        }
    }

    // Reads back an object: reader gets the id of each of its fields, with the parcel at the
    // field's data, and may leave the data unread
    public static void fields(Parcel parcel, IntConsumer reader) {
        int end = end(parcel, parcel.readInt());
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = end(parcel, header);
            reader.accept(header & 0xFFFF);
            parcel.setDataPosition(fieldEnd);
        }
    }

    // Reads a size where it follows a header; returns where the data that it measures ends
    public static int end(Parcel parcel, int header) {
        int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }
}
