package com.altazo.views.ui.card
