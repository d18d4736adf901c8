/*
 * Shows a paging image banner that can advance itself on a timer. setImageLoader must be called
 * before setItems. setItems copies the items, builds a BannerAdapter with the loader and a shared
 * view cache, and re-adds the pager on a start page that maps to the first item. Auto-play runs on
 * a main-thread Handler: message 1 scrolls one page and schedules the next. Detaching, dragging or
 * turning auto-play off removes pending ticks, and onPageScrollStateChanged restarts the timer
 * once scrolling is idle again.
 */
package androidx.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ki.z_2;

import loader.ImageLoader;

import res.Styleable;

import widget.BannerAdapter;
import widget.BannerViewPager;

import xi.g_2;
import xi.p_2;
import xi.q_2;

public final class BannerLayout
        extends FrameLayout
        implements ViewPager.OnPageChangeListener {
    public static final Companion companion = new Companion(null);
    /**
     * Built with the scroll action, so each tick moves the pager. A single handler per layout
     * means stopAutoPlay clears every pending tick at once.
     */
    private final AutoPlayHandler autoPlayHandler = new AutoPlayHandler(new AutoScrollAction());
    private final BannerViewPager pager;
    /**
     * Milliseconds between automatic page moves, read from the interval attribute (default 2000).
     * The same delay is used again when scrolling returns to idle.
     */
    private int intervalMillis;
    private final ArrayList pageListeners = new ArrayList();
    /**
     * The same list instance goes to every adapter that setItems builds.
     */
    private final ArrayList viewCache = new ArrayList();
    private boolean infiniteLoop;
    private final ArrayList itemSelectedListeners = new ArrayList();
    private int scrollDuration;
    /**
     * Kept across detach so onAttachedToWindow can restart the timer.
     */
    private boolean autoPlayEnabled;
    private ImageLoader imageLoader;
    /**
     * Internal copy of the last non-empty list given to setItems; its size is the real page count.
     */
    private final List items = new ArrayList();

    public BannerLayout(Context context, AttributeSet attrs) {
        // Mask 4 makes the full constructor replace defStyleAttr with 0 while attrs passes through
        // unchanged.
        this(context, attrs, 0, 4, null);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta;
        p_2.g(context, "context");
        this.pager = new BannerViewPager(context, null, 2, null);

        ta = context.obtainStyledAttributes(attrs, Styleable.BannerLayout);
        p_2.f(ta, "context.obtainStyledAttr\u2026R.styleable.BannerLayout)");
        // Defaults apply when an attribute is absent: 2000 ms interval, no infinite loop and 800
        // ms scroll duration. Infinite loop and scroll duration reach the pager only when setItems
        // runs.
        this.intervalMillis = ta.getInteger(Styleable.BannerLayout_interval, 2000);
        this.infiniteLoop = ta.getBoolean(Styleable.BannerLayout_infiniteLoop, false);
        this.scrollDuration = ta.getInteger(Styleable.BannerLayout_scrollDuration, 800);
        // Recycled once the three values are copied; the array is not read after this.
        ta.recycle();
        this.pager.c(this);
    }

    // Bits of mask select the default value for attrs (2) and defStyleAttr (4).
    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, g_2 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final int toRealPosition(int position) {
        // Maps a virtual pager position to an item index, so position 12 with 5 items gives 2.
        // With no items, the modulo by zero throws ArithmeticException.
        return position % getRealCount();
    }

    private final BannerLayout setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
        // Pending messages are cleared first, so repeated calls do not leave two tick chains
        // running.
        stopAutoPlay();
        if (autoPlayEnabled) {
            // The first tick fires one interval later, and each tick then schedules the next.
            autoPlayHandler.scheduleNext(intervalMillis);
        } else if (!autoPlayEnabled) {
            // Message 2 runs no action; handling it only removes any queued tick.
            autoPlayHandler.sendPause();
        }
        return this;
    }

    public final int getRealCount() {
        return items.size();
    }

    public final void stopAutoPlay() {
        autoPlayHandler.removeAll();
    }

    /** The timer runs only while the view is attached: detached, it holds the view no longer. */
    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed all messages, so the timer is rebuilt here if auto-play was on.
        if (autoPlayEnabled) {
            setAutoPlayEnabled(true);
        }
    }

    // Bit 2 of i selects the default autoPlay = true.
    public static BannerLayout setItems$default(BannerLayout layout, List list, boolean autoPlay, int i, Object o) {
        return layout.setItems(list, (i & 2) != 0 ? true : autoPlay);
    }

    public final BannerLayout setItems(List items, boolean autoPlay) {
        p_2.g(items, "items");
        // An empty list is ignored, and the previous items, adapter and timer stay as they were.
        if (!items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            // Removed before reconfiguring and re-added at index 0, which keeps the pager behind
            // any other children.
            removeView(pager);
            pager.setInfiniteLoop(infiniteLoop);
            pager.setScrollDuration(scrollDuration);
            ViewPager viewPager = pager;
            ImageLoader imageLoader = this.imageLoader;
            // Requires a prior setImageLoader call. Otherwise this throws after the item list has
            // already been replaced and the pager removed.
            if (imageLoader == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            ArrayList viewCache = this.viewCache;
            // The adapter gets the caller's list, while getRealCount reads the internal copy made
            // above.
            viewPager.S(new BannerAdapter(items, imageLoader, viewCache));
            // Start near the middle of the virtual page range, aligned to the first item.
            pager.T(1073741823 - 1073741823 % this.items.size());
            // The start position above is a multiple of the item count, so it maps to item 0. With
            // 5 items, 1073741823 % 5 = 3, so the start is 1073741820.
            addView(pager, 0);
            // Starts or pauses the timer according to autoPlay, which setItems$default makes true
            // when it is omitted.
            setAutoPlayEnabled(autoPlay);
            for (Object listener : itemSelectedListeners) {
                android.support.v4.media.session.b_2.a(listener);
                throw null;
            }
        }
        return this;
    }

    public final BannerLayout setImageLoader(ImageLoader imageLoader) {
        p_2.g(imageLoader, "imageLoader");
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (Object listener : pageListeners) {
            android.support.v4.media.session.b_2.a(listener);
            toRealPosition(position);
            throw null;
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (Object listener : pageListeners) {
            android.support.v4.media.session.b_2.a(listener);
            toRealPosition(position);
            throw null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (Object listener : pageListeners) {
            android.support.v4.media.session.b_2.a(listener);
            throw null;
        }
        // With auto-play off, scroll state changes leave the handler untouched.
        if (!autoPlayEnabled) {
            return;
        }
        stopAutoPlay();
        // ViewPager states: 0 (idle) restarts the timer, 1 (dragging) pauses it, and 2 (settling)
        // leaves it stopped until idle arrives.
        if (state != 0) {
            if (state == 1) {
                autoPlayHandler.sendPause();
            }
        } else {
            autoPlayHandler.scheduleNext(intervalMillis);
        }
    }

    /**
     * Static accessor that AutoScrollAction uses to reach the private pager field.
     */
    public static final BannerViewPager getPager(BannerLayout layout) {
        return layout.pager;
    }

    /**
     * Holds no state, and its constructor argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultsMarker) {
            this();
        }
    }

    /**
     * Bound to the main looper, so the scroll action always runs on the UI thread. Message 1 is a
     * tick and message 2 a pause.
     */
    private static final class AutoPlayHandler
            extends Handler {
        private final wi.a_2 action;

        public AutoPlayHandler(wi.a_2 action) {
            super(Looper.getMainLooper());
            p_2.g(action, "action");
            this.action = action;
        }

        public final void removeAll() {
            removeCallbacksAndMessages(null);
        }

        public final void sendPause() {
            sendEmptyMessage(2);
        }

        // The delay travels in arg1 so the next message can be scheduled with it again.
        public final void scheduleNext(int delayMillis) {
            sendMessageDelayed(Message.obtain(this, 1, delayMillis, 0), delayMillis);
        }

        @Override
        public void handleMessage(Message msg) {
            p_2.g(msg, "msg");
            super.handleMessage(msg);
            // Any incoming message clears queued ticks, so at most one tick is pending once this
            // returns.
            if (hasMessages(1)) {
                removeMessages(1);
            }
            if (msg.what == 1) {
                action.invoke();
                // Rescheduled with the delay stored in arg1, such as 2000 ms, which keeps a steady
                // cadence until the messages are removed.
                scheduleNext(msg.arg1);
            }
        }
    }

    /**
     * An inner class, so it can reach the enclosing layout's pager through getPager.
     */
    final class AutoScrollAction
            extends q_2
            implements wi.a_2 {
        AutoScrollAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            scrollToNext();
            return z_2.a;
        }

        // Moves the pager one page forward.
        public final void scrollToNext() {
            // Both locals refer to the same pager returned by getPager.
            ViewPager pager = BannerLayout.getPager(BannerLayout.this);
            ViewPager pager2 = BannerLayout.getPager(BannerLayout.this);
            pager2.T(pager2.u() + 1);
            pager.T(pager2.u());
        }
    }
}
