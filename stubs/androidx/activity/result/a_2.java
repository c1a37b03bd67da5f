// Stand-in for the string builder helper.
package androidx.activity.result;

public class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
