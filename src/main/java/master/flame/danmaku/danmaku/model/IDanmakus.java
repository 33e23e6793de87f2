/*
 * Declares the contract for a collection of BaseDanmaku items, with comparators that order them
 * and the generic Consumer base class that several of its methods accept. Every comparator casts
 * both arguments to BaseDanmaku. When its avoidOverlap flag is set, it first treats a
 * DanmakuUtils.isDuplicate pair as equal. Otherwise TimeComparator keeps DanmakuUtils.compare's
 * order, and the two Y-position comparators order by getTop in opposite directions.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;
import java.util.Comparator;

import master.flame.danmaku.danmaku.util.DanmakuUtils;

/**
 * 弹幕数据接口
 *
 */
public interface IDanmakus {
	int a = 0;
	int b = 1;
	int c = 2;
	int d = 4;
	int a();
	IDanmakus a(long begin, long end);
	void a(Consumer<? super BaseDanmaku, ?> consumer);
	void a(boolean disable);
	boolean a(BaseDanmaku item);
	IDanmakus b(long fromTime, long toTime);
	void b();
	void b(Consumer<? super BaseDanmaku, ?> consumer);
	boolean b(BaseDanmaku disp);
	BaseDanmaku c();
	boolean c(BaseDanmaku item);
	BaseDanmaku d();
	boolean e();
	Collection<BaseDanmaku> f();
	Object g();

	class BaseComparator implements Comparator {
	    /**
	     * Read on every comparison, and a(boolean) can change it after construction, so one
	     * instance can switch between keeping and collapsing duplicates.
	     */
	    protected boolean a;

	    public BaseComparator(boolean avoidOverlap) {
            a(avoidOverlap);
        }

        public void a(boolean avoidOverlap) {
            this.a = avoidOverlap;
        }

	    @Override
	    public int compare(Object lhs, Object rhs) {
	        // The raw Comparator type lets any Object through at compile time, so a
	        // non-BaseDanmaku element throws ClassCastException here.
	        return a((BaseDanmaku) lhs, (BaseDanmaku) rhs);
	    }

	    /**
	     * With avoidOverlap on, a pair matched by DanmakuUtils.isDuplicate compares as 0; a sorted set then
	     * keeps only one of them.
	     */
	    public int a(BaseDanmaku o1, BaseDanmaku o2) {
	        if (a && DanmakuUtils.isDuplicate(o1, o2)) {
	            return 0;
	        }
	        return DanmakuUtils.compare(o1, o2);
	    }
    }

	class TimeComparator extends BaseComparator {

	    public TimeComparator(boolean avoidOverlap) {
            super(avoidOverlap);
        }

        @Override
        public int a(BaseDanmaku o1, BaseDanmaku o2) {
            // Adds nothing to the base comparison, so the order is DanmakuUtils.compare with the
            // same duplicate check.
            return super.a(o1, o2);
        }
    }

	class YPosComparator extends BaseComparator {

	    public YPosComparator(boolean avoidOverlap) {
            super(avoidOverlap);
        }

        @Override
        public int a(BaseDanmaku o1, BaseDanmaku o2) {
            if (a && DanmakuUtils.isDuplicate(o1, o2)) {
                return 0;
            }
            // Ascending by getTop(); Float.compare gives a total order, including for NaN.
            return Float.compare(o1.getTop(), o2.getTop());
        }
    }

    class YPosDescComparator extends BaseComparator {

        public YPosDescComparator(boolean avoidOverlap) {
            super(avoidOverlap);
        }

        @Override
        public int a(BaseDanmaku o1, BaseDanmaku o2) {
            if (a && DanmakuUtils.isDuplicate(o1, o2)) {
                return 0;
            }
            // Arguments swapped, so the order is descending by getTop().
            return Float.compare(o2.getTop(), o1.getTop());
        }
    }

    abstract class Consumer<Progress, Result> {
		public static final int j = 0;
		public static final int k = 1;
		public static final int l = 2;
		public static final int m = 3;

		public void c() {}

		public abstract int a(Progress data);

		public void d() {}
		public Result b() { return null;}
	}

	/**
	 * Fixes Result to Void, so the inherited b() can only return null.
	 */
	abstract class DefaultConsumer<Progress> extends Consumer<Progress, Void> {}
}
