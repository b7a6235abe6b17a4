/*
 * Builds DefaultDataSource instances that wrap a source from an upstream factory and attach an
 * optional transfer listener. Each call creates a fresh upstream source. The two shorter
 * constructors default the upstream to an HTTP factory with the given user agent, and the listener
 * to null.
 */
package unnamed;

import android.content.Context;

public final class CachingDataSourceFactory implements DataSource.Factory
{

    private final Context appContext;
    private final TransferListener transferListener;
    private final DataSource.Factory upstreamFactory;

    public CachingDataSourceFactory(Context context, TransferListener listener, DataSource.Factory factory) {
        // Only the application context is kept, so the factory does not hold on to the caller's
        // possibly shorter-lived context.
        appContext = context.getApplicationContext();
        transferListener = listener;
        upstreamFactory = factory;
    }

    public CachingDataSourceFactory(Context context, String s, TransferListener listener)
    {
        this(context, listener, new DefaultHttpDataSource.Factory().setUserAgent(s));
    }

    public CachingDataSourceFactory(Context context, String s)
    {
        this(context, s, null);
    }

    @Override
    public DefaultDataSource createDataSource()
    {
        DefaultDataSource dataSource = new DefaultDataSource(appContext, upstreamFactory.createDataSource());
        if (transferListener != null)
        {
            dataSource.addTransferListener(transferListener);
        }
        return dataSource;
    }
}
