package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * Access to the Windows registry through the native registry calls of the JDK's Windows
 * preferences store. Keys are opened, created, listed, read, written, flushed, closed and deleted
 * by handle; a missing key opens as null. Building one fails with a RegistryException where that
 * store is not present (any system other than Windows) or cannot be reached.
 */
public final class WindowsRegistry {

	/** Full access rights for an opened key. */
	public static final int KEY_ALL_ACCESS = 0xf003f;

	private static final int KEY_READ = 0x20019;
	private static final int ERROR_SUCCESS = 0;
	private static final int ERROR_FILE_NOT_FOUND = 2;

	/** HKEY_CLASSES_ROOT, where file types and their programs are registered. */
	public static final RegistryKey rootKey = new RegistryKey(0x80000000L, "HKEY_CLASSES_ROOT");

	/** HKEY_CURRENT_USER. */
	public static final RegistryKey userKey = new RegistryKey(0x80000001L, "HKEY_CURRENT_USER");

	/** The associations found by the last load. */
	private static ArrayList entries = new ArrayList();

	private final Method regOpenKey;
	private final Method regCloseKey;
	private final Method regCreateKeyEx;
	private final Method regDeleteKey;
	private final Method regFlushKey;
	private final Method regQueryValueEx;
	private final Method regSetValueEx;
	private final Method regQueryInfoKey;
	private final Method regEnumKeyEx;

	/**
	 * Every method is looked up once, here, so a missing one makes the constructor fail instead of
	 * a later call.
	 */
	public WindowsRegistry() throws RegistryException {
		try {
			Class<?> store = Preferences.userRoot().getClass();
			// Where the store has another class there are none of these methods to find, so this
			// gives a clear message instead of a failed lookup.
			if (!"java.util.prefs.WindowsPreferences".equals(store.getName())) {
				throw new RegistryException("The Windows registry is not available on this system.");
			}
			regOpenKey = find(store, "WindowsRegOpenKey", long.class, byte[].class, int.class);
			regCloseKey = find(store, "WindowsRegCloseKey", long.class);
			regCreateKeyEx = find(store, "WindowsRegCreateKeyEx", long.class, byte[].class);
			regDeleteKey = find(store, "WindowsRegDeleteKey", long.class, byte[].class);
			regFlushKey = find(store, "WindowsRegFlushKey", long.class);
			regQueryValueEx = find(store, "WindowsRegQueryValueEx", long.class, byte[].class);
			regSetValueEx = find(store, "WindowsRegSetValueEx", long.class, byte[].class, byte[].class);
			regQueryInfoKey = find(store, "WindowsRegQueryInfoKey", long.class);
			regEnumKeyEx = find(store, "WindowsRegEnumKeyEx", long.class, int.class, int.class);
		} catch (RuntimeException | NoSuchMethodException e) {
			throw RegistryException.wrap(e);
		}
	}

	private static Method find(Class<?> store, String name, Class<?>... parameters) throws NoSuchMethodException {
		Method method = store.getDeclaredMethod(name, parameters);
		// These JDK methods are private. A RuntimeException thrown while they are made accessible
		// is caught in the constructor and reported as a RegistryException.
		method.setAccessible(true);
		return method;
	}

	private static Object call(Method method, Object... arguments) throws RegistryException {
		try {
			// The receiver is null because the store's registry methods are static.
			return method.invoke(null, arguments);
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw RegistryException.wrap(e);
		}
	}

	/** The registry takes zero-terminated strings. */
	private static byte[] toBytes(String text) {
		// A null string becomes just the terminating zero, which is what a null name or path in
		// the callers means. For example "ab" gives three bytes, the last one 0.
		byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
		byte[] terminated = new byte[bytes.length + 1];
		System.arraycopy(bytes, 0, terminated, 0, bytes.length);
		return terminated;
	}

	/** The text of a value read from the registry, without its terminating zero, or null. */
	public static String toStringValue(Object value) {
		if (!(value instanceof byte[])) {
			return value == null ? null : value.toString();
		}
		byte[] bytes = (byte[]) value;
		int length = bytes.length;
		// All trailing zero bytes are dropped, not just one.
		while (length > 0 && bytes[length - 1] == 0) {
			length--;
		}
		return new String(bytes, 0, length, StandardCharsets.UTF_8);
	}

	private static String childPath(RegistryKey parent, String path) {
		return path == null ? parent.getPath() : parent.getPath() + "\\" + path;
	}

	/**
	 * Opens the key at the path below the parent (the parent itself for a null path) with the
	 * given access; returns null when there is no such key.
	 */
	public final RegistryKey openKey(RegistryKey parent, String path, int access) throws RegistryException {
		// result[0] is the new handle and result[1] the status; any status other than success
		// gives null, not only a missing key.
		long[] result = (long[]) call(regOpenKey, parent.getHandle(), toBytes(path), access);
		if (result[1] != ERROR_SUCCESS) {
			return null;
		}
		return new RegistryKey(result[0], childPath(parent, path));
	}

	/** Creates the key at the path below the parent, or opens it when it is there already. */
	public final RegistryKey createKey(RegistryKey parent, String path) throws RegistryException {
		long[] result = (long[]) call(regCreateKeyEx, parent.getHandle(), toBytes(path));
		if (result[1] != ERROR_SUCCESS) {
			return null;
		}
		return new RegistryKey(result[0], childPath(parent, path));
	}

	/** Writes a text value (the key's default value for a null name); returns 0 on success. */
	public final int setValue(RegistryKey key, String name, String value) throws RegistryException {
		return ((Number) call(regSetValueEx, key.getHandle(), toBytes(name), toBytes(value))).intValue();
	}

	/** Reads a value (the key's default value for a null name); null when it is not set. */
	public final byte[] queryValue(RegistryKey key, String name) throws RegistryException {
		return (byte[]) call(regQueryValueEx, key.getHandle(), toBytes(name));
	}

	/**
	 * The names of the keys directly below the key, in registry order; with a prefix, only the
	 * names that start with it.
	 */
	public final List listSubkeys(RegistryKey key, String prefix) throws RegistryException {
		// The key is opened again read-only, so listing works whatever access the caller's handle
		// has; this handle is closed in the finally block even when a call throws.
		RegistryKey readable = openKey(key, null, KEY_READ);
		if (readable == null) {
			// A key that cannot be opened gives null, not an empty list.
			return null;
		}
		List names = new ArrayList();
		try {
			long[] info = (long[]) call(regQueryInfoKey, readable.getHandle());
			int count = (int) info[0];
			// info[0] is the number of subkeys and info[3] the longest name; one more is passed to
			// leave room for the terminating zero.
			int maxLength = (int) info[3];
			for (int i = 0; i < count; i++) {
				String name = toStringValue(call(regEnumKeyEx, readable.getHandle(), i, maxLength + 1));
				if (name != null && (prefix == null || name.startsWith(prefix))) {
					names.add(name);
				}
			}
		} finally {
			closeKey(readable);
		}
		return names;
	}

	/** Deletes the key at the path below the parent; the key must have no subkeys left. */
	public final int deleteKey(RegistryKey parent, String path) throws RegistryException {
		int status = ((Number) call(regDeleteKey, parent.getHandle(), toBytes(path))).intValue();
		// A key that is already missing counts as deleted, so deleting twice returns 0 both times.
		return status == ERROR_FILE_NOT_FOUND ? ERROR_SUCCESS : status;
	}

	public final int flushKey(RegistryKey key) throws RegistryException {
		return ((Number) call(regFlushKey, key.getHandle())).intValue();
	}

	public final int closeKey(RegistryKey key) throws RegistryException {
		return ((Number) call(regCloseKey, key.getHandle())).intValue();
	}

	/** Reads this application's file type associations again; empty without a registry. */
	public static void load() {
		// The list is replaced, not filled: a list taken from getEntries earlier keeps the old
		// associations.
		entries = FileTypeRegistry.findAssociations();
	}

	/** The associations found by the last load. */
	public static ArrayList getEntries() {
		return entries;
	}
}
