// Stand-in for the ad service's object wrapper.
package b3;

public class b_2<T> {
    public final T object;

    public b_2(T object) {
        this.object = object;
    }
}
