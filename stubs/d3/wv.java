// Stand-in for the ad service's adapter registry: there are no adapters.
package d3;

public class wv {
}
