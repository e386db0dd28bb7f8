// Stand-in for com.zhihu.matisse.listener.OnSelectedListener (Matisse media picker, not served),
// written from this project's calls: a lambda (uriList, pathList) -> ... given to setOnSelectedListener.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
