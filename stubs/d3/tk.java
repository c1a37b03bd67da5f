// Stand-in for the ad service's registry of its parts: here only the flag reader.
package d3;

public class tk {
    public static final tk d = new tk();
    public final fo c = new fo();
}
