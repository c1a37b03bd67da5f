package cache;

/**
 * Something that gives bytes; CachedBytes loads and caches its own.
 */
public abstract class ByteHolder {
	public ByteHolder(byte[] bytes) {
	}

	public abstract byte[] getBytes();
}
