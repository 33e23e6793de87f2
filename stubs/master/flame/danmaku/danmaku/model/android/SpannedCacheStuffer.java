// Stand-in for the danmaku library's renderer of spanned (text and picture) lines.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
