/*
 * Creates one shared Pool at class load and returns it from getPool.
 */
package unnamed;

public abstract class PoolHolder
{

    private static final Pool pool;

    public static final Pool getPool()
    {
        return pool;
    }

    static 
    {
        pool = PoolFactory.create(1022);
    }
}
