// Stand-in for the WheelView library (com.contrarywind), not served here: told the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
