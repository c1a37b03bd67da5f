package cache;

import java.lang.ref.WeakReference;

/**
 * Base ByteHolder implementation which caches its bytes until the garbage
 * collector decides that it is time to remove the bytes from memory.
 */

public abstract class CachedBytes extends ByteHolder {
	/**
	 * Shared empty reference whose get() returns null, so the first getBytes call always loads.
	 */
	public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

	public WeakReference<byte[]> cachedBytes;

	public CachedBytes(byte[] bytes) {
		super(bytes);
		cachedBytes = EMPTY_REF;
	}

	public abstract byte[] loadBytes();

	@Override
	public final byte[] getBytes() {
		// Locking on this stops two callers from both loading and swapping the reference.
		synchronized (this) {
			byte[] bytes = cachedBytes.get();
			if (bytes == null) {
				// Runs again whenever the collector cleared the array, or whenever loadBytes
				// returned null.
				bytes = loadBytes();
				cachedBytes = new WeakReference<>(bytes);
			}
			return bytes;
		}
	}
}
