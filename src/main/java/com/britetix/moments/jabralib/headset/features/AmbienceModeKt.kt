package com.britetix.moments.jabralib.headset.features
