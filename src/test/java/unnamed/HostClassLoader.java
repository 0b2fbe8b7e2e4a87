package unnamed;

/**
 * The test JVM's system class loader. It hides android.os.Build$VERSION, which RxJava looks up
 * there to tell whether it runs on Android: outside Robolectric's sandbox that class cannot be
 * initialised.
 */
public class HostClassLoader extends ClassLoader {

    /**
     * Requests are delegated to the given parent loader.
     */
    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only this one name is refused; every other name goes to the parent as usual.
        if (name.equals("android.os.Build$VERSION")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
