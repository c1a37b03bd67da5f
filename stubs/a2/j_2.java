// Stand-in for the ad service's entry point: it keeps the request configuration.
package a2;

public class j_2 {
    public static m_2 configuration;

    public static void a(m_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
