package com.belredex.allysian.ui.base;

/**
 * Listener told by a presenter that one of its properties changed.
 */
public interface INotifyPropertyChanged {
    void notifyPropertyChanged(String propertyName);
}
