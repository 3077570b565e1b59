/* Stand-in for Chaquopy's AndroidPlatform (see com.chaquo.python.Python): the app's context, used for nothing more here. */
package com.chaquo.python.android

import android.content.Context
import com.chaquo.python.Python

class AndroidPlatform(val context: Context) : Python.Platform()
