/*
 * Draws a vertical wheel whose center row is the current item. The row slots around it are filled
 * from the adapter on each draw and offset by scrollingOffset. Touch drags and flings feed pixel
 * deltas to doScroll, which moves the current item one step per item height. justify and the
 * animation Runnable then ease the wheel back to a whole row. Scrolling listeners hear once when a
 * scroll starts and once when it settles.
 */
package com.zalnolia.enjoy.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示适配器中的 visibleItems 项，中间一项为当前项。拖动或快速滑动改变当前项，
 * 滚动开始和停下时通知 OnWheelScrollListener。
 */
public class WheelView extends View {
	/**
	 * This is the length, in milliseconds, of the settling scroll started by scrollBy.
	 */
	private static final int SCROLL_DURATION = 300;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	/**
	 * With the default of 5 visible items, rows gives 7 drawn slots.
	 */
	private int visibleItems = 5;
	private boolean cyclic;
	/** 各行的视图，重绘时交给适配器复用 */
	private View[] itemViews = new View[rows(visibleItems)];
	/** 滚动中当前项离中间的距离（像素，向下为正） */
	private int scrollingOffset;
	/**
	 * This flag is true from startScrolling until finishScrolling, so each listener callback fires
	 * once per scroll.
	 */
	private boolean scrolling;
	private boolean dragging;
	private float downY, lastTouchY;
	/**
	 * This is the scroller position at the previous frame. Each frame passes only the difference
	 * to doScroll.
	 */
	private int lastScrollerY;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop, minFlingVelocity;
	private Drawable centerDrawable;
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		setBackgroundResource(R.drawable.wheel_bg);
		centerDrawable = getResources().getDrawable(R.drawable.wheel_val);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		// The slots are reset so views built by the old adapter are never handed to the new one.
		itemViews = new View[itemViews.length];
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		itemViews = new View[rows(count)];
		requestLayout();
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count > 0) {
			// For example, with 10 items, index 12 becomes 2 on a cyclic wheel and 9 otherwise,
			// and -1 becomes 9 on a cyclic wheel. With no items, the index is kept as given.
			index = cyclic ? wrap(index, count) : Math.max(0, Math.min(index, count - 1));
		}
		// Any fling or settling animation is stopped so it cannot move the wheel away from the new
		// item.
		scroller.forceFinished(true);
		removeCallbacks(animation);
		scrollingOffset = 0;
		currentItem = index;
		invalidate();
	}

	/** 要画的行数：可见项，加上下各一项露出一部分的 */
	private static int rows(int visibleItems) {
		// For example, 5 gives (2+1)*2+1=7, 4 also gives 7, and 3 gives 5.
		return (visibleItems / 2 + 1) * 2 + 1;
	}

	private int itemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private static int wrap(int index, int count) {
		// Java's % keeps the sign, so count is added back. For example, -1 with count 10 gives
		// ((-1)+10)%10=9.
		return ((index % count) + count) % count;
	}

	private int itemHeight() {
		// The height is at least 1, so doScroll never divides by zero before layout.
		return Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / visibleItems);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The wheel asks for 40 dp per visible item plus padding and 60 dp of width, and
		// resolveSize keeps whatever the parent requires.
		int height = (int) (40 * density) * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize((int) (60 * density), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		int width = getWidth();
		int height = itemHeight();
		// The center row is placed so the wheel's height is split evenly above and below it. For
		// example, a height of 500 with rows of 100 gives centerTop 200.
		int centerTop = (getHeight() - height) / 2;
		centerDrawable.setBounds(0, centerTop, width, centerTop + height);
		centerDrawable.draw(canvas);
		// With 7 slots, half is 3, so items from currentItem-3 to currentItem+3 are drawn. A
		// non-cyclic wheel skips those past either end.
		int half = itemViews.length / 2;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = wrap(index, count);
			} else if (index < 0 || index >= count) {
				continue;
			}
			View view = viewAdapter.getItem(index, itemViews[i + half], null);
			itemViews[i + half] = view;
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			view.layout(0, 0, width, height);
			canvas.save();
			// For example, with centerTop 200, rows of 100 and an offset of 30, the row above the
			// center is drawn at 130.
			canvas.translate(0, centerTop + i * height + scrollingOffset);
			view.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed even when disabled or empty, so they do not pass to views behind
		// the wheel.
		if (!isEnabled() || itemsCount() == 0) {
			return true;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			removeCallbacks(animation);
			downY = lastTouchY = event.getY();
			dragging = false;
			// Parent views are stopped from taking over the gesture, for example a scrolling
			// container grabbing the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Movement under the touch slop counts as a tap and does not scroll.
			if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
				dragging = true;
				startScrolling();
			}
			if (dragging) {
				int delta = (int) (event.getY() - lastTouchY);
				// The tracked position only advances by the truncated whole-pixel delta, so
				// fractions are carried into the next move.
				lastTouchY += delta;
				doScroll(delta);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				int velocity = (int) velocityTracker.getYVelocity();
				if (Math.abs(velocity) > minFlingVelocity) {
					lastScrollerY = 0;
					// The start is 0 and the bounds are about half of the int range, so the fling
					// is effectively unbounded. The animation reads its deltas every 16 ms.
					scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
					postDelayed(animation, 16);
				} else {
					justify();
				}
			} else if (scrolling) {
				// This catches a tap that stopped a running animation: scrolling is still true, so
				// the wheel settles on a row.
				justify();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				justify();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}

	/** 移动 delta 像素，每移过一项高度当前项就变一项 */
	private void doScroll(int delta) {
		int count = itemsCount();
		int height = itemHeight();
		scrollingOffset += delta;
		// Dragging down (a positive offset) moves to earlier items. For example, with rows of 100,
		// an offset of 0 and a delta of 250, items is 2, the current item drops by 2 and 50 pixels
		// remain.
		int items = scrollingOffset / height;
		int pos = currentItem - items;
		if (cyclic) {
			pos = wrap(pos, count);
			scrollingOffset -= items * height;
		} else if (pos < 0 || pos >= count) {
			// A non-cyclic wheel pinned at either end keeps its end item, drops the offset and
			// stops any fling.
			pos = pos < 0 ? 0 : count - 1;
			scrollingOffset = 0;
			scroller.forceFinished(true);
		} else {
			scrollingOffset -= items * height;
		}
		currentItem = pos;
		invalidate();
	}

	/** 停在最近的一项上 */
	private void justify() {
		int height = itemHeight();
		int offset = scrollingOffset;
		// At the first or last item of a non-cyclic wheel, the wheel always returns to that item
		// instead of moving past the end.
		boolean atEdge = !cyclic && (offset > 0 && currentItem == 0 || offset < 0 && currentItem == itemsCount() - 1);
		if (!atEdge && Math.abs(offset) > height / 2) {
			// With rows of 100, an offset of 60 becomes -40, so scrollBy(40) carries the wheel to
			// the previous item. An offset of 30 stays, so scrollBy(-30) returns it to the current
			// item.
			offset += offset > 0 ? -height : height;
		}
		if (offset == 0) {
			// Listeners hear that scrolling has finished only once the offset is exactly zero.
			finishScrolling();
		} else {
			scrollBy(-offset);
		}
	}

	private void scrollBy(int distance) {
		// lastScrollerY is reset because the scroller starts each run from 0.
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
		postDelayed(animation, 16);
	}

	private Runnable animation = new Runnable() {
		@Override
		public void run() {
			// Each frame applies only the movement since the last frame. When the scroller ends,
			// justify either settles on a row or finishes the scroll.
			scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			doScroll(y - lastScrollerY);
			lastScrollerY = y;
			if (!scroller.isFinished()) {
				postDelayed(this, 16);
			} else {
				justify();
			}
		}
	};

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
		// The wheel is redrawn even when no scroll was in progress, so a zero offset always ends
		// with a fresh frame.
		invalidate();
	}
}
