package app.res;

public final class StyleableIds {
    public static final int[] LVCircularRing = com.galdatro.driverexam.R.styleable.LVCircularRing;
}
