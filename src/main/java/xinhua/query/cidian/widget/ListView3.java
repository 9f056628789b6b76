/*
 * Adds pull-to-refresh and load-more to a ListView by sliding a header and a footer in and out
 * with negative top padding. onTouchEvent tracks a downward drag that starts at the top and moves
 * the header through PULL, RELEASE and REFRESHING via setState; a release past the header's height
 * calls onRefresh. The scroll listener calls onLoadMore when scrolling stops at the last row. Each
 * state holds until the owner calls finishRefresh or finishLoadMore.
 */
package xinhua.query.cidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import xinhua.query.cidian.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Both are added before any
 * adapter and are not selectable, so the first row sits at position 1.
 */
public class ListView3 extends ListView implements AbsListView.OnScrollListener {
    private static final int PULL = 0;
    private static final int RELEASE = 1;
    private static final int REFRESHING = 2;

    private View header;
    private View footer;
    private ImageView ivArrow;
    private ProgressBar pbHeader;
    private TextView tvState;
    /**
     * Natural heights measured once in the constructor; a top padding of minus this height hides
     * the view fully.
     */
    private int headerHeight;
    private int footerHeight;
    private int state = PULL;
    /** Y of the touch that started a pull from the top, or -1. */
    private float startY = -1;
    /**
     * Set once a drag has moved the header, so that its release is turned into a cancel.
     */
    private boolean pulling;
    /**
     * Blocks further load-more calls until finishLoadMore.
     */
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ListView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.list_header, this, false);
        ivArrow = header.findViewById(R.id.iv_header_arrow);
        pbHeader = header.findViewById(R.id.pb_header);
        tvState = header.findViewById(R.id.tv_header_state);
        // measure(0, 0) passes UNSPECIFIED for both sides, so the header reports its natural
        // height before it is attached.
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        header.setPadding(0, -headerHeight, 0, 0);
        addHeaderView(header, null, false);

        footer = inflater.inflate(R.layout.list_footer, this, false);
        footer.measure(0, 0);
        footerHeight = footer.getMeasuredHeight();
        footer.setPadding(0, -footerHeight, 0, 0);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull may begin only while the header's position is on screen and no refresh is
                // running; otherwise -1 turns this gesture off.
                startY = getFirstVisiblePosition() == 0 && state != REFRESHING ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY < 0) {
                    break;
                }
                float dy = ev.getY() - startY;
                // Upward or no movement is left to the list, so normal scrolling still works.
                if (dy <= 0) {
                    break;
                }
                // Pulled past the header's own height: letting go refreshes.
                pulling = true;
                setState(dy > headerHeight ? RELEASE : PULL);
                // The header follows the finger. With a header height of 120 px, dy 50 gives
                // padding -70 and PULL, while dy 150 gives padding 30 and RELEASE.
                header.setPadding(0, (int) dy - headerHeight, 0, 0);
                // Consuming the move keeps the list from scrolling while the header is dragged.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (startY < 0) {
                    break;
                }
                startY = -1;
                if (pulling) {
                    // The list saw no move, so it must not take this release for a row click.
                    pulling = false;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                if (state == RELEASE) {
                    // The header is shown at full height. It stays that way, and new pulls stay
                    // off, until finishRefresh is called, even when no listener is set.
                    setState(REFRESHING);
                    header.setPadding(0, 0, 0, 0);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    // A short pull slides the header back out of sight.
                    header.setPadding(0, -headerHeight, 0, 0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setState(int newState) {
        // Repeated moves within one state return here, so the arrow animation is not restarted on
        // every event.
        if (newState == state) {
            return;
        }
        if (newState == RELEASE) {
            tvState.setText("松开刷新");
            ivArrow.startAnimation(AnimationUtil.upAnim());
        } else if (newState == PULL) {
            tvState.setText("下拉刷新");
            // The arrow turns back only when coming from RELEASE; finishRefresh goes from
            // REFRESHING to PULL without animating.
            if (state == RELEASE) {
                ivArrow.startAnimation(AnimationUtil.downAnim());
            }
        } else {
            tvState.setText("正在刷新");
            ivArrow.clearAnimation();
        }
        ivArrow.setVisibility(newState == REFRESHING ? View.GONE : View.VISIBLE);
        pbHeader.setVisibility(newState == REFRESHING ? View.VISIBLE : View.GONE);
        state = newState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last row (the one before the footer) is on screen and scrolling has stopped.
        if (scrollState == SCROLL_STATE_IDLE && !loading && getLastVisiblePosition() >= getCount() - 2
                && onLoadMoreListener != null) {
            loading = true;
            // The footer is shown at full height until finishLoadMore hides it again.
            footer.setPadding(0, 0, 0, 0);
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void finishRefresh() {
        setState(PULL);
        header.setPadding(0, -headerHeight, 0, 0);
    }

    public void finishLoadMore() {
        loading = false;
        footer.setPadding(0, -footerHeight, 0, 0);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
