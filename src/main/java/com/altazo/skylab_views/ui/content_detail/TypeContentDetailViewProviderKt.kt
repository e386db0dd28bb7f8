package com.altazo.skylab_views.ui.content_detail
