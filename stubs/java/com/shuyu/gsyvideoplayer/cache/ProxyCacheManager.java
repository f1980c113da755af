// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry): names the
// proxy cache for CacheFactory.
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}
