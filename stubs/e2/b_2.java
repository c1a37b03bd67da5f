// Stand-in for the ad service's initialization status type.
package e2;

public interface b_2 {
}
