// Stand-in for the ad service's load error.
package a2;

public class h_2 {
    public final int code;
    public final String message;

    public h_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
