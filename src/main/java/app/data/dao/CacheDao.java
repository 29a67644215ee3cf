package app.data.dao;

/** No member of the cache is used yet. */
public interface CacheDao {
}
