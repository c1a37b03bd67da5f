// Stand-in for the ad service's initialization listener.
package e2;

public interface c_2 {
    void a(b_2 initializationStatus);
}
