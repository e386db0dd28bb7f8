package com.altazo.views.ui.template.templates
