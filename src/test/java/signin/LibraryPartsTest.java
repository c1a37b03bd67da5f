/*
 * Unit tests for library classes that ship in the sources. They check that CachedBytes loads again
 * only when it holds nothing, that ExtendableSavedState and the sign-in parcelables survive a
 * parcel round trip, and that a creator skips an unknown field. They also check what
 * SignInServiceProxy sends through a binder, and how DismissRunnable moves and fades a view.
 */
package signin;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cache.CachedBytes;
import savedstate.ExtendableSavedState;
import swipe.DismissRunnable;
import v2.t_2;
import w2.d_2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The library parts that ship in the sources. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
	@Test
	public void cachedBytesLoadOnceWhileHeldAndAgainAfterNull() {
		// Single-element arrays let the anonymous subclass count loads and change its result.
		int[] loads = {0};
		byte[][] next = {null};
		CachedBytes bytes = new CachedBytes(new byte[0]) {
			@Override
			public byte[] loadBytes() {
				loads[0]++;
				return next[0];
			}
		};
		// A null load leaves nothing held, so the next getBytes loads again. Once a non-null array
		// is held, further calls return it without loading, giving 2 loads in all.
		assertNull(bytes.getBytes());
		next[0] = new byte[] {1, 2};
		byte[] held = bytes.getBytes();
		assertSame(held, bytes.getBytes());
		assertEquals(2, loads[0]);
	}

	/**
	 * Rewinds after writing so a creator reads from the start.
	 */
	static Parcel written(Parcelable value) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void extendableSavedStateKeepsEveryStateThroughAParcel() {
		Bundle superState = new Bundle();
		superState.putString("view", "list");
		Bundle first = new Bundle(), second = new Bundle();
		first.putInt("n", 1);
		second.putInt("n", 2);
		// Written by hand in the order the creator reads: super state, count, key array, then a
		// typed array of bundles.
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(superState, 0);
		parcel.writeInt(2);
		parcel.writeStringArray(new String[] {"first", "second"});
		parcel.writeTypedArray(new Bundle[] {first, second}, 0);
		parcel.setDataPosition(0);
		ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);
		// Writing the parsed state and reading it again must keep both keys and the super state.
		ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(written(state));
		assertEquals("list", ((Bundle) copy.e).getString("view"));
		assertEquals(2, copy.states.size());
		for (int i = 0; i < 2; i++) {
			// Checks each value by its key, so the order of the keys does not matter.
			assertEquals(copy.states.keyAt(i).equals("first") ? 1 : 2, copy.states.valueAt(i).getInt("n"));
		}
		assertTrue(copy.toString().startsWith("ExtendableSavedState{"));
		assertTrue(copy.toString().contains("first=Bundle[{n=1}]") && copy.toString().contains("second=Bundle[{n=2}]"));
	}

	@Test
	public void signInParcelsComeBackThroughTheirCreators() {
		// A null account response comes back as null.
		AccountRequest account = AccountRequest.CREATOR.createFromParcel(written(new AccountRequest(3, new cache.b_2(), null)));
		assertEquals(3, account.version);
		assertNotNull(account.result);
		assertNull(account.accountResponse);
		ConnectionRequest connection = ConnectionRequest.CREATOR.createFromParcel(written(new ConnectionRequest(1, new t_2())));
		assertEquals(1, connection.version);
		assertNotNull(connection.request);
		ScopeListResult scopes = ScopeListResult.CREATOR.createFromParcel(written(new ScopeListResult(Arrays.asList("email", "profile"), "granted")));
		assertEquals(Arrays.asList("email", "profile"), scopes.scopes);
		assertEquals("granted", scopes.resultValue);
		SignInResult result = SignInResult.CREATOR.createFromParcel(written(new SignInResult(2, 5, new Intent("sign.in"))));
		assertEquals("2 5 sign.in", result.version + " " + result.resultCode + " " + result.intent.getAction());

		// Non-null scopes give Status.j and null scopes Status.l. A result with an intent gives
		// Status.l, and a default one gives Status.j.
		assertSame(Status.j, scopes.a());
		assertSame(Status.l, new ScopeListResult(null, null).a());
		assertSame(Status.l, result.a());
		assertSame(Status.j, new SignInResult().a());
	}

	@Test
	public void creatorsSkipFieldsTheyDoNotKnow() {
		Parcel parcel = Parcel.obtain();
		int start = d_2.j(parcel, 20293);
		// An unknown field placed before the version field.
		parcel.writeInt(0x00080009);  // field 9 of 8 bytes
		parcel.writeLong(-1);
		parcel.writeInt(262145);
		parcel.writeInt(6);
		d_2.k(parcel, start);
		parcel.writeInt(77);
		parcel.setDataPosition(0);
		// The creator skips field 9, reads version 6 and stops at the block's end, leaving the 77
		// written after it.
		assertEquals(6, ConnectionRequest.CREATOR.createFromParcel(parcel).version);
		assertEquals(77, parcel.readInt());
	}

	/**
	 * Extends the binder base that SignInCallback requires, so the proxy can write it as a strong
	 * binder.
	 */
	static class Callback extends g3.b_2 implements SignInCallback {
	}

	@Test
	public void sendRequestCarriesTheRequestAndCallbackToTheService() throws Exception {
		// Holds the transaction code, the int before the request, the request's version and the
		// received binder.
		Object[] received = new Object[4];
		Binder service = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
				received[0] = code;
				received[1] = data.readInt();
				received[2] = ConnectionRequest.CREATOR.createFromParcel(data).version;
				received[3] = data.readStrongBinder();
				reply.writeNoException();
				return true;
			}
		};
		Callback callback = new Callback();
		new SignInServiceProxy(service).sendRequest(new ConnectionRequest(4, new t_2()), callback);
		// Expects code 12, a leading 1, version 4 and the very callback object.
		assertArrayEquals(new Object[] {12, 1, 4, callback}, received);
	}

	@Test
	public void dismissMovesTheViewOffByItsWidthAndFadesIt() {
		SwipeDismissBehavior behavior = new SwipeDismissBehavior();
		// Each case is c, layout direction and expected left edge: c 1 gives -300 in LTR, c 0
		// gives +300 in LTR and -300 in RTL.
		int[][] cases = {{1, View.LAYOUT_DIRECTION_LTR, -300}, {0, View.LAYOUT_DIRECTION_LTR, 300}, {0, View.LAYOUT_DIRECTION_RTL, -300}};
		for (int[] swipe : cases) {
			behavior.c = swipe[0];
			View view = new View(RuntimeEnvironment.getApplication());
			view.setLayoutDirection(swipe[1]);
			// Lays the view out 300 wide so the expected shift equals its width.
			view.measure(300, 50);
			view.layout(0, 0, 300, 50);
			assertTrue(new DismissRunnable(behavior).a(view, null));
			assertEquals(swipe[2], view.getLeft());
			assertEquals(0, view.getAlpha(), 0);
		}
		View kept = new View(RuntimeEnvironment.getApplication());
		kept.layout(0, 0, 300, 50);
		// When s rejects the view, a returns false and the view keeps its place and alpha.
		assertFalse(new DismissRunnable(new SwipeDismissBehavior() {
			@Override
			public boolean s(View view) {
				return false;
			}
		}).a(kept, null));
		assertEquals(0, kept.getLeft());
		assertEquals(1, kept.getAlpha(), 0);
	}
}
