// Stand-in for the handmark PullToRefresh library (a UI library with no served package): the base of
// PullToRefreshListView. It wraps the refreshable view and, when that view is pulled down at its top or
// up at its bottom as the Mode allows (set in code, or by the layout's ptrMode), calls the
// OnRefreshListener2; onRefreshComplete ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Unlike the library's Mode, this one has no MANUAL_REFRESH_ONLY, so only these four can be
	 * chosen.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private int touchSlop;
	/** How far a pull must go to refresh. */
	private int pullDistance;
	private float downY;
	/** 1 while pulling down from the start, -1 while pulling up from the end, else 0. */
	private int pulling;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// A pull must reach a fixed 60dp to refresh, where the library compares it with the size
		// of its loading layout.
		pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
			if ("ptrMode".equals(attrs.getAttributeName(i))) {
				mode = Mode.values()[attrs.getAttributeIntValue(i, 1)];
			}
		}
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** Shows or hides the pull state: 1 pulling down, -1 pulling up, 0 none; ready once far enough. */
	protected abstract void onPullStateChanged(int direction, boolean ready, boolean refreshing);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * Takes only OnRefreshListener2; the library's overloads also accept the one-method
	 * OnRefreshListener.
	 */
	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		onPullStateChanged(0, false, false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulling = 0;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && pulling == 0) {
			float dy = event.getY() - downY;
			if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
				pulling = 1;
			} else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
				pulling = -1;
			}
		}
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pulling != 0) {
				onPullStateChanged(pulling, (event.getY() - downY) * pulling >= pullDistance, false);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int direction = pulling;
			pulling = 0;
			if (direction != 0 && event.getActionMasked() == MotionEvent.ACTION_UP
					&& (event.getY() - downY) * direction >= pullDistance) {
				refreshing = true;
				onPullStateChanged(direction, true, true);
				if (listener != null) {
					if (direction > 0) {
						listener.onPullDownToRefresh(this);
					} else {
						listener.onPullUpToRefresh(this);
					}
				}
			} else if (!refreshing) {
				onPullStateChanged(0, false, false);
			}
			return true;
		}
		return true;
	}
}
