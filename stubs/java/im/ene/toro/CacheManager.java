// Stand-in for the Toro library (CacheManager), written for this build.
package im.ene.toro;

/** Maps adapter positions to stable keys, so saved playback follows an item when positions change. */
public interface CacheManager {
    Object getKeyForOrder(int order);

    Integer getOrderForKey(Object key);
}
