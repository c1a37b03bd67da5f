// Stand-in for the simple array map, on the framework's ArrayMap; g is its size.
package r;

import android.util.ArrayMap;

public class h_2<K, V> {
    public final ArrayMap<K, V> map;
    public int g;

    public h_2(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    public V put(K key, V value) {
        V old = map.put(key, value);
        g = map.size();
        return old;
    }

    // the key at an index
    public K h(int index) {
        return map.keyAt(index);
    }

    // the value at an index
    public V k(int index) {
        return map.valueAt(index);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
