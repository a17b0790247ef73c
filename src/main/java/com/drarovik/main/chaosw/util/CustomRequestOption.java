/*
 * One shared Glide RequestOptions that shows the same placeholder drawable while loading and when
 * loading fails.
 */
package com.drarovik.main.chaosw.util;

import com.bumptech.glide.request.RequestOptions;
import com.drarovik.main.chaosw.R;

public class CustomRequestOption {

    public static final RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder);
}
