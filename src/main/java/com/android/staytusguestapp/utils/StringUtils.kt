package com.android.staytusguestapp.utils

import android.content.Context
import androidx.annotation.StringRes

class StringUtils {

    companion object {

        /**
         * The string resource named key when the build has one (a brand can override a text by
         * name), otherwise the given default resource. A null context gives "".
         */
        fun getString(context: Context?, key: String, @StringRes defaultId: Int): String {
            if (context == null) {
                return ""
            }
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            return context.getString(if (id != 0) id else defaultId)
        }
    }
}
