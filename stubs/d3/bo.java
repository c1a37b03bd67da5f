// Stand-in for an ad service flag: a value that the flag reader returns.
package d3;

public class bo<T> {
    public final T value;

    public bo(T value) {
        this.value = value;
    }
}
