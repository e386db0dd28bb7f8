package com.altazo.views.ui.chat
