package com.britetix.moments.jabralib.util
