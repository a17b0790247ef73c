// Stand-in for the vendor SDK's API answer bean: a PolyvResponseBean whose data is kept as JSON.
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.JsonElement;

public class PolyvResponseApiBean extends PolyvResponseBean<JsonElement> {
}
