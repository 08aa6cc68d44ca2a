/*
 * Pairs a native key handle with its path text. The child constructor joins the parent path and
 * the child name with a backslash, so "Software" and "Foo" give "Software\Foo".
 */
package unnamed;

/** Lightweight class for holding an open reference to a Registry key. */
public final class RegistryKey {
	private long handle;
	private String path;
	
	/**
	 * Leaves handle 0 and path null.
	 */
	public RegistryKey() {}
	
	public RegistryKey(final long handle, final String path){
		this.handle = handle;
		this.path = path;
	}
	
	protected RegistryKey(final RegistryKey parent, final long key, final String key_base){
		handle = key;
		path = parent.path + "\\" + key_base;
	}
	
	public final long getHandle(){
		return handle;
	}
	
	public final String getPath(){
		return path;
	}
	
	@Override
	public final String toString(){
		return new StringBuffer().append("Key: ").append(handle).append(" Path: ").append(path).toString();
	}
}
