package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.cyrebex.www.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Pull-to-refresh list with paging and an empty view (layout cyrebex_listview_layout).
 * <p>
 * The owner gives it the adapter and the adapter's list, and loads pages when asked: pulling down
 * (or refresh) asks for page 1, pulling up for the page after the last one loaded. The owner
 * hands each loaded page to notifyDataSetChanged, which replaces the rows after a page-1 load and
 * appends them otherwise, and calls onRefreshComplete when the reply arrives.
 * <p>
 * The ListView carries a header row (the library's loading header), so item click positions are
 * one more than the index in the list.
 */
public class CyreBexListView extends FrameLayout {

	public interface OnRefreshListener {
		/** Load page 1 again. */
		void onPullDownToRefresh(int page);

		/** Load the given page (the one after the last loaded). */
		void onPullUpToRefresh(int page);
	}

	protected PullToRefreshListView listView;
	/** True while the load in progress is a page-1 load (pull down or refresh). */
	protected boolean isRefresh;

	private NormalEmptyView emptyView;
	private BaseAdapter adapter;
	@SuppressWarnings("rawtypes")
	private List list;
	private OnRefreshListener listener;
	private int pageSize = 10;
	/** Number of pages in the list. */
	private int currentPage;
	private boolean canLoadMore = true;
	/** Whether the last page loaded was full, so another may follow. */
	private boolean hasMore;

	public CyreBexListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.cyrebex_listview_layout, this);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		emptyView = (NormalEmptyView) findViewById(R.id.empty_view);
		listView.setEmptyView(emptyView);
		updateMode();
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				isRefresh = true;
				if (listener != null) {
					listener.onPullDownToRefresh(1);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isRefresh = false;
				if (listener != null) {
					listener.onPullUpToRefresh(currentPage + 1);
				}
			}
		});
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	/** The list the adapter shows; loaded pages are written into it. */
	@SuppressWarnings("rawtypes")
	public void setList(List list) {
		this.list = list;
	}

	@SuppressWarnings("rawtypes")
	public List getList() {
		return list;
	}

	public void setListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** Rows per page; a shorter page is taken as the last one. */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** False turns pulling up (loading further pages) off. */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		updateMode();
	}

	/**
	 * True shows the rows the list already holds without loading (the empty view shows its
	 * no-data text instead of the loading state); false shows the loading state.
	 */
	public void setShowModel(boolean showData) {
		if (showData) {
			emptyView.setEmptyType(NormalEmptyView.TYPE_NO_DATA);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			emptyView.setEmptyType(NormalEmptyView.TYPE_LOADING);
		}
	}

	/** Reloads page 1 with the pull-down header animation. */
	public void refresh() {
		refresh(true);
	}

	/**
	 * Reloads page 1. With showAnim the pull-down header shows the refresh; without it an empty
	 * list shows its loading state instead.
	 */
	public void refresh(boolean showAnim) {
		isRefresh = true;
		if (showAnim) {
			// Only pull-from-start, so the manual refresh shows the header, not the footer.
			listView.setMode(Mode.PULL_FROM_START);
			listView.setRefreshing(true);
		} else if (list == null || list.size() == 0) {
			emptyView.setEmptyType(NormalEmptyView.TYPE_LOADING);
		}
		// setRefreshing does not call the refresh listener, so page 1 is asked for here.
		if (listener != null) {
			listener.onPullDownToRefresh(1);
		}
	}

	/** Scrolls back to the top and reloads page 1 with the pull-down header animation. */
	public void refreshUpAnim() {
		getListView().setSelection(0);
		refresh(true);
	}

	/** Ends the refresh animation or loading state. */
	public void onRefreshComplete() {
		listView.onRefreshComplete();
		if (emptyView.getEmptyType() == NormalEmptyView.TYPE_LOADING) {
			emptyView.setEmptyType(NormalEmptyView.TYPE_NO_DATA);
		}
		updateMode();
	}

	/**
	 * Takes one loaded page: after a page-1 load it replaces the rows, otherwise it appends them.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void notifyDataSetChanged(List dataRows) {
		if (isRefresh) {
			list.clear();
			currentPage = 0;
		}
		if (dataRows != null) {
			list.addAll(dataRows);
		}
		currentPage++;
		hasMore = dataRows != null && dataRows.size() >= pageSize;
		emptyView.setEmptyType(NormalEmptyView.TYPE_NO_DATA);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		updateMode();
	}

	public boolean isRefresh() {
		return isRefresh;
	}

	/** Shows the empty view's state: 2 load error, 4 network error (see NormalEmptyView). */
	public void setEmptyType(int type) {
		emptyView.setEmptyType(type);
	}

	public NormalEmptyView getEmptyView() {
		return emptyView;
	}

	public ListView getListView() {
		return listView.getRefreshableView();
	}

	public PullToRefreshListView getRefreshListView() {
		return listView;
	}

	/** Pull up is offered only when loading more is on and the last page was full. */
	private void updateMode() {
		if (listView.isRefreshing()) {
			return;
		}
		listView.setMode(canLoadMore && hasMore ? Mode.BOTH : Mode.PULL_FROM_START);
	}
}
