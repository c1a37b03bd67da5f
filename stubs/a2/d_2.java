// Stand-in for the ad request and its builder.
package a2;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
