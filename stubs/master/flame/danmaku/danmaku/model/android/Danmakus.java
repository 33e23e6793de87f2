// Stand-in for the danmaku library's set of lines: the project's IDanmakus over a time-sorted set.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final TreeSet<BaseDanmaku> items;
    private boolean mergeDuplicates;

    public Danmakus() {
        this(false);
    }

    private Danmakus(boolean mergeDuplicates) {
        this.mergeDuplicates = mergeDuplicates;
        items = new TreeSet<BaseDanmaku>(new TimeComparator(mergeDuplicates));
    }

    public int a() {
        return items.size();
    }

    /** A new set of the lines shown from begin up to end. */
    public IDanmakus a(long begin, long end) {
        Danmakus sub = new Danmakus(mergeDuplicates);
        for (BaseDanmaku item : items) {
            if (item.getTime() >= begin && item.getTime() < end) {
                sub.a(item);
            }
        }
        return sub;
    }

    public void a(Consumer<? super BaseDanmaku, ?> consumer) {
        synchronized (g()) {
            b(consumer);
        }
    }

    public void a(boolean mergeDuplicates) {
        this.mergeDuplicates = mergeDuplicates;
    }

    public boolean a(BaseDanmaku item) {
        return items.add(item);
    }

    public IDanmakus b(long fromTime, long toTime) {
        return a(fromTime, toTime);
    }

    public void b() {
        items.clear();
    }

    /** Feeds each line to the consumer, which may remove it or stop the walk. */
    public void b(Consumer<? super BaseDanmaku, ?> consumer) {
        consumer.c();
        Iterator<BaseDanmaku> it = items.iterator();
        while (it.hasNext()) {
            int action = consumer.a(it.next());
            if (action == Consumer.l || action == Consumer.m) {
                it.remove();
            }
            if (action == Consumer.k || action == Consumer.m) {
                break;
            }
        }
        consumer.d();
    }

    public boolean b(BaseDanmaku item) {
        return items.remove(item);
    }

    public BaseDanmaku c() {
        return items.isEmpty() ? null : items.first();
    }

    public boolean c(BaseDanmaku item) {
        return items.contains(item);
    }

    public BaseDanmaku d() {
        return items.isEmpty() ? null : items.last();
    }

    public boolean e() {
        return items.isEmpty();
    }

    public Collection<BaseDanmaku> f() {
        return new ArrayList<BaseDanmaku>(items);
    }

    public Object g() {
        return items;
    }
}
