/*
 * Error panel view that inflates a layout holding an error area with image and title, an
 * add-common-address row, and a list. Taps go to two listeners set later. A plain click listener
 * serves the error area and list rows of type 2. An EmptyAddressListener serves address rows and
 * the add-address row. Showing the add-address row, and clicking it, also sends AddressTrack
 * events with the source value 2.
 */
package com.sdk.address.widget.empty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.address.AddressTrack;
import com.sdk.address.widget.EmptyViewItem;

import java.util.ArrayList;

/**
 * 失败面板
 * 
 * @param <T>
 */
public class EmptyView<T> extends FrameLayout {

	/**
	 * 失败面板
	 */
	private View layoutError = null;
	/**
	 * 失败图标
	 */
	private ImageView errorImage = null;
	/**
	 * 失败面板文本内容
	 */
	private TextView errorTitle = null;
	/**
	 * 添加常用地址vGroup
	 */
	private RelativeLayout addAddressLayout = null;
	/**
	 * 失败列表
	 */
	private ListView errorList = null;
	/**
	 * 失败面板Listener
	 */
	private OnClickListener emptyClickListener = null;
	/**
	 * 列表中地址点击事件监听
	 */
	private EmptyAddressListener<T> addressListener = null;
	/**
	 * 列表
	 */
	private ArrayList<EmptyViewItem> items = null;
	/**
	 * 失败面板点击事件是否有效
	 */
	private boolean clickEnabled = true;

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attr) {
		super(context, attr);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.poi_one_address_view_empty_new, this);
		// Views are looked up once, right after inflation. Later code uses layoutError,
		// errorImage, errorTitle and errorList without null checks, but checks addAddressLayout
		// first.
		errorImage = findViewById(R.id.image_error);
		layoutError = findViewById(R.id.layout_error);
		layoutError.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Error-area taps are dropped while clickEnabled is false; list rows of type 2
				// below do not check this flag.
				if (emptyClickListener != null && clickEnabled) {
					emptyClickListener.onClick(view);
				}
			}
		});
		errorTitle = findViewById(R.id.text_error_title);
		addAddressLayout = findViewById(R.id.report_add_new_title);
		errorList = findViewById(R.id.list_error);
		errorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// The adapter is set elsewhere and must hold EmptyViewItem objects. An
					// exception from the cast or a listener is caught and ignored, so a bad row
					// just does nothing.
					EmptyViewItem item = (EmptyViewItem) parent.getAdapter().getItem(position);
					if (item != null) {
						// Type 2 rows act like the error area. Types 1 and 3 both pass
						// item.address to onAddressClick through an unchecked cast to T. Other
						// types are ignored.
						if (item.emptyViewType == 2) {
							if (emptyClickListener != null) {
								emptyClickListener.onClick(view);
							}
						} else if (item.emptyViewType == 1) {
							if (addressListener != null) {
								addressListener.onAddressClick((T) item.address);
							}
						} else if (item.emptyViewType == 3) {
							if (addressListener != null) {
								addressListener.onAddressClick((T) item.address);
							}
						}
					}
				} catch (Exception e) {
				}
			}

		});
	}

	/**
	 * 重试listener
	 * 
	 * @param listener
	 */
	public void setEmptyClickListener(OnClickListener listener) {
		emptyClickListener = listener;
	}

	/**
	 * 地址点击listener
	 */
	public void setEmptyAddressListener(EmptyAddressListener<T> listener) {
		addressListener = listener;
	}

	/**
	 * 显示失败面板
	 * 
	 */
	public void showError(CharSequence title) {
		layoutError.setVisibility(View.VISIBLE);
		errorTitle.setText(title);
		// The title is made visible only when it is non-empty and currently GONE. An empty title
		// never hides it, so its earlier visibility remains.
		if (!TextUtils.isEmpty(title) && errorTitle.getVisibility() == View.GONE) {
			errorTitle.setVisibility(View.VISIBLE);
		}
		// Showing the error panel always hides the list.
		errorList.setVisibility(View.GONE);
	}


	/**
	 * 隐藏添加常用地址gGroup
	 */
	public void hideAddAddress() {
		if (addAddressLayout == null) {
			return;
		}
		addAddressLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 添加常用地址
	 */
	public void showAddAddress(final String displayName, final String address, final int addressTag) {
		if (addAddressLayout == null) {
			return;
		}
		addAddressLayout.setVisibility(View.VISIBLE);
		// A show event is tracked on every call, not only the first time the row appears.
		AddressTrack.trackAddAddressShow(displayName, address, 2, addressTag);
		// Each call replaces the row's click listener, so a click tracks the values from the
		// latest call.
		addAddressLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onAddAddressClick(displayName, address, addressTag, v);
			}
		});
	}

	/**
	 * 添加常用地址
	 */
	private void onAddAddressClick(String displayName, String address, int addressTag, View v) {
		// The click is tracked before the listener runs; onAddClick receives none of the address
		// values.
		AddressTrack.trackAddAddressClick(displayName, address, 2, addressTag);
		if (addressListener != null) {
			addressListener.onAddClick();
		}
	}

	/**
	 * 
	 * 设置出错图标
	 */
	public void setErrorImg(int imgId) {
		errorImage.setImageResource(imgId);
	}

	/**
	 * 
	 * 设置添加常用地址gruop 显隐
	 */
	public void setAddAddressVisable(boolean visable) {
		if (addAddressLayout != null) {
			addAddressLayout.setVisibility(visable ? View.VISIBLE : View.GONE);
			if (visable) {
				// Only showing the row is tracked; hiding it sends no event.
				AddressTrack.trackAddAddressVisible(2);
			}
		}
	}

	/**
	 * 是否响应点击事件
	 * 
	 * @param isClickEnable
	 *            true 响应点击事件，反之
	 */
	public void setEnsbleErrorViewClick(boolean isClickEnable) {
		// Affects only the error area's own click handler, not list rows.
		clickEnabled = isClickEnable;
	}

	/**
	 * listener
	 * 
	 * @param <T>
	 */
	public static interface EmptyAddressListener<T> {
		/**
		 * 地址点击
		 * 
		 * @param addressData
		 *            地址信息
		 */
		public void onAddressClick(T addressData);

		public void onAddClick();
	}
}
