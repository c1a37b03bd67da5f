// Stand-in for the ad listener.
package a2;

public abstract class b_2 {
    // an ad failed to load
    public abstract void c(h_2 error);
}
