// Stand-in for a media3 DataSource.Factory used as the DRM callback's data source.
package datasource;
public final class DataSourceFactory {
    public DataSourceFactory() {}
}
