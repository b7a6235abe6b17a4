package com.britetix.moments.ui.moments
