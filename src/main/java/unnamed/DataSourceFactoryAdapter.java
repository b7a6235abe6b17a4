/*
 * Adapts a DataSource.Factory to DataSourceFactory: createSource ignores its position and returns
 * a new source from the wrapped factory on each call.
 */
package unnamed;

public final class DataSourceFactoryAdapter implements DataSourceFactory
{

    private final DataSource.Factory factory;

    public DataSourceFactoryAdapter(DataSource.Factory factory)
    {
        this.factory = factory;
    }

    @Override
    public DataSource createSource(int position)
    {
        return factory.createDataSource();
    }
}
