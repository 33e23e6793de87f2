// Stand-in for the danmaku library's comment line: its text, look and show time.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    public byte priority;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The plain view draws no lines, so every line stays at the top. */
    public float getTop() {
        return 0;
    }
}
