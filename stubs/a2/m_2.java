// Stand-in for the ad service's request configuration.
package a2;

import java.util.List;

public class m_2 {
    public final int childDirected, underAge;
    public final String maxContentRating;
    public final List<String> testDeviceIds;

    public m_2(int childDirected, int underAge, String maxContentRating, List<String> testDeviceIds) {
        this.childDirected = childDirected;
        this.underAge = underAge;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
