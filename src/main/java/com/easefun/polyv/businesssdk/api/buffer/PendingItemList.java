/*
 * Wraps a private list of arbitrary objects that starts out empty.
 */
package com.easefun.polyv.businesssdk.api.buffer;

import java.util.ArrayList;
import java.util.List;

public class PendingItemList {
    private List<Object> items = new ArrayList<Object>();
}
