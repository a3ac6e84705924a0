// Stand-in replacement for the outside library Android-PickerView (com.bigkoo.pickerview), written from the project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
