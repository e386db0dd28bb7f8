// Stand-in for com.zhihu.matisse.listener.OnCheckedListener (Matisse media picker, not served),
// written from this project's calls: a lambda isChecked -> ... given to setOnCheckedListener.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
