package com.altazo.skylab_views.ui.tab_items
