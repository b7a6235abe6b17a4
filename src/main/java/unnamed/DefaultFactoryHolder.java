/*
 * Holds one shared DefaultPlatformFactory, handed out by getFactory.
 */
package unnamed;

public abstract class DefaultFactoryHolder {
    private static volatile PlatformFactory factory = new DefaultPlatformFactory();


    public static PlatformFactory getFactory() {
        return factory;
    }
}
