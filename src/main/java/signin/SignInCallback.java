package signin;

/**
 * The callback that SignInServiceProxy.sendRequest hands to the sign-in service; the caller's
 * implementation must be a g3.b_2 Binder.
 */
public interface SignInCallback {
}
