// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): holds which
// cache class is chosen for cache-while-playing; the stand-in caches nothing.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> managerClass) {
        cacheManager = managerClass;
    }
}
