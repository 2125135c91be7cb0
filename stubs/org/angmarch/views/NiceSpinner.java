/*
 * Replacement for NiceSpinner (org.angmarch.views), which no registry here serves: a TextView that
 * shows the selected item of its adapter and opens the adapter's list when tapped. A pick from the
 * list selects it and calls the listener; setSelectedIndex from code calls none.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * Unlike the library's spinner, this one draws no arrow, and its list still shows the selected
 * item.
 */
public class NiceSpinner extends TextView {

    private final ListPopupWindow popupWindow;
    private ListAdapter adapter;
    private int selectedIndex;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.show();
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popupWindow.setAdapter(adapter);
        setSelectedIndex(0);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        setText(adapter.getItem(position).toString());
    }
}
