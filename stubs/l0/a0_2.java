// Stand-in for the view property animator type, kept per view by l0.u_2.
package l0;

public class a0_2 {
}
